/*
 * ORMLite maps each @DatabaseField to a column of the message table, and the accessors copy values
 * in and out with no checks. owner, bizId and json have setters but no getters in this class.
 */
package cherish.android.autogreen.db;

import com.tordavia.android2.base.entity.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored push message (table "message"); MessageDao queries its columns by these field names.
 */
@DatabaseTable(tableName = "message")
public class MessageBean extends BaseEntity {

    //主键, 保存时生成
    @DatabaseField(generatedId = true)
    private Integer id;
    //接收者的用户id, 未登录时收到的系统通知为 0
    @DatabaseField
    private int owner;
    /**
     * Written only through setBizId; this class offers no getter for it.
     */
    @DatabaseField
    private String bizId;
    @DatabaseField
    private String title;
    //消息类型, 7 为系统通知
    @DatabaseField
    private int type;
    @DatabaseField
    private long createTime;
    //推送的原始 JSON
    @DatabaseField
    private String json;
    /**
     * Defaults to false, so a bean saved without setRead(true) is stored unread.
     */
    @DatabaseField
    private boolean read;
    @DatabaseField
    private String image;
    @DatabaseField
    private String content;

    /**
     * Null until ORMLite assigns the generated key on create; setId can also set it directly.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
