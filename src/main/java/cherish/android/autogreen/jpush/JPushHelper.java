/*
 * Ties push delivery to the signed-in user by setting the user id as the alias, and resumes push
 * when asked. Both calls go through the application context.
 */
package cherish.android.autogreen.jpush;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.SecurityHelper;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送：登录后以用户id作为推送别名，切换城市后恢复推送
 */
public final class JPushHelper {
    /**
     * Incremented before each setAlias call, so the first request carries 1 and each later request
     * a new number.
     */
    private static int sSequence;

    public static void setRegistrationId() {
        if (SecurityHelper.isLogin()) {
            JPushInterface.setAlias(AppContext.getInstance(), ++sSequence,
                    String.valueOf(SecurityHelper.findUserData().getUser().getId()));
        }
    }

    public static void resumePush() {
        JPushInterface.resumePush(AppContext.getInstance());
    }
}
