/*
 * Holds a mobile number and password fixed at construction; there are no setters, but the fields
 * are protected, so subclasses can change them.
 */
package cherish.android.autogreen.security.model;

/**
 * 类描述：登录信息（手机号和密码）
 */

public class LoginModel {
    protected String mobile;
    protected String password;

    public LoginModel(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
