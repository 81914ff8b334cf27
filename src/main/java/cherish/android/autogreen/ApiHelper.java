package cherish.android.autogreen;

import android.content.Context;
import android.os.Bundle;

import cherish.android.autogreen.entity.ConfigEntity;
import cherish.android.autogreen.entity.LoginEntity;
import cherish.android.autogreen.entity.UserDetailEntity;
import cherish.android.autogreen.entity.VerifyCodeEntity;

import com.tordavia.android2.base.DataManager;
import com.tordavia.android2.base.ErrorHandler;
import com.tordavia.android2.base.entity.SecurityEntity;
import com.tordavia.android2.base.net.callback.DataCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 接口调用入口，并登记每个接口返回的data类型（未登记的按字符串返回）
 */
public final class ApiHelper {
    private static final Map<Integer, Class> TEMPLATES = new HashMap<Integer, Class>();
    /** data为数组的接口 */
    private static final Set<Integer> LISTS = new HashSet<Integer>();

    static {
        TEMPLATES.put(R.id.api_config, ConfigEntity.class);
        TEMPLATES.put(R.id.api_user_token, SecurityEntity.class);
        TEMPLATES.put(R.id.api_user_login, LoginEntity.class);
        TEMPLATES.put(R.id.api_user_getvcode, VerifyCodeEntity.class);
        TEMPLATES.put(R.id.api_user_resetvcode, VerifyCodeEntity.class);
        TEMPLATES.put(R.id.api_perfect_information, UserDetailEntity.class);
    }

    public static Class getTemplate(int funcKey) {
        Class template = TEMPLATES.get(funcKey);
        return template == null ? String.class : template;
    }

    public static boolean isListAnswer(int funcKey) {
        return LISTS.contains(funcKey);
    }

    public static void load(Context context, int funcKey, DataCallback callback) {
        load(context, funcKey, new Bundle(), callback);
    }

    public static void load(Context context, int funcKey, Bundle pars, DataCallback callback) {
        DataManager.getInstance().getData(context, funcKey, pars, callback);
    }

    public static void load(Context context, int funcKey, Bundle pars, DataCallback callback, ErrorHandler errorHandler) {
        DataManager.getInstance().getData(context, funcKey, pars, callback, errorHandler);
    }

    public static String getUrl(Context context, int funcKey) {
        return getUrl(context, funcKey, new Bundle());
    }

    public static String getUrl(Context context, int funcKey, Bundle pars) {
        return DataManager.getInstance().getRequestUrl(context, funcKey, pars);
    }
}
