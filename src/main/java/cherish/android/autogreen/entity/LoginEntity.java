/*
 * Extends SecurityEntity with the logged-in user, so one response object carries both the
 * inherited fields and the UserEntity.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.SecurityEntity;

/**
 * 登录返回：token和当前用户
 */
public class LoginEntity extends SecurityEntity {
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }
}
