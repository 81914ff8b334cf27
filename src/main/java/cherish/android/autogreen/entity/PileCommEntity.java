/*
 * Holds one comment on a charging station and its replies. The replies use the same type, so a
 * thread is a tree that can nest to any depth, and a renderer must recurse or cap the depth.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

import java.util.List;

/**
 * 充电网点的一条评论及其回复。
 */
public class PileCommEntity extends BaseEntity {

    private int id;
    private String avatar;
    private String userName;
    private String content;
    private String commentTime;
    /**
     * Null until set; check it before iterating.
     */
    private List<PileCommEntity> replies;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public List<PileCommEntity> getReplies() {
        return replies;
    }

    public void setReplies(List<PileCommEntity> replies) {
        this.replies = replies;
    }
}
