package cherish.android.autogreen.security.model;

/**
 * 类描述：注册用户信息
 */

public class UserRegisterModel extends LoginModel {
    protected String name;
    protected String recommandedMobile;
    protected String verifyCode;

    /**
     * Adds the name, the recommending mobile and the SMS code to the login credentials. None of
     * these fields are checked here: the server checks the code.
     */
    public UserRegisterModel(String mobile, String password, String name, String recommandedMobile, String verifyCode) {
        super(mobile, password);
        this.name = name;
        this.recommandedMobile = recommandedMobile;
        this.verifyCode = verifyCode;
    }

    public String getName() {
        return name;
    }

    public String getRecommandedMobile() {
        return recommandedMobile;
    }

    public String getVerifyCode() {
        return verifyCode;
    }
}
