package cherish.android.autogreen.security.model;

/**
 * 类描述：注册用户信息
 */

public class UserRegisterModel extends LoginModel {
    protected String name;
    protected String recommandedMobile;

    /**
     * Adds the name and the recommending mobile to the login credentials. None of these fields are
     * checked here.
     */
    public UserRegisterModel(String mobile, String password, String name, String recommandedMobile) {
        super(mobile, password);
        this.name = name;
        this.recommandedMobile = recommandedMobile;
    }

    public String getName() {
        return name;
    }

    public String getRecommandedMobile() {
        return recommandedMobile;
    }
}
