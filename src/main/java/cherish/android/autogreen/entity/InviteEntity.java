/*
 * Holds the date and the description text for one invited friend as plain strings. Neither is
 * parsed or formatted, so list rows show them as received.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * One invited friend (api_user_invite_list).
 */
public class InviteEntity extends BaseEntity {

    private String inviteDate;
    private String inviteDesc;

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }
}
