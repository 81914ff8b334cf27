/*
 * Carries a comment id and a replied-to name that are set once in the constructor, with no
 * setters.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 点了某条评论的“回复”，经 EventBus 通知评论页切换到回复模式。
 */
public class CommNoticeEntity extends BaseEntity {

    private int commId;// 被回复评论的 id
    private String commName;// 被回复人的名字

    public CommNoticeEntity(int commId, String commName) {
        this.commId = commId;
        this.commName = commName;
    }

    public int getCommId() {
        return commId;
    }

    public String getCommName() {
        return commName;
    }
}
