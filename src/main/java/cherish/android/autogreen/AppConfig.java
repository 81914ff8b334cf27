/*
 * Holds app-wide folder paths under the external storage root, the animation priority limit, and
 * share link prefixes built from the api_base_url string.
 */
package cherish.android.autogreen;

import android.os.Environment;

import cherish.android.autogreen.animator.Priority;

import java.io.File;

/**
 * 全局常量：缓存目录、动画播放级别、分享链接
 */
public final class AppConfig {

    /**
     * Resolved once when the class initializes. The static block below creates both folders at
     * that moment, on the first use of any member.
     */
    private static final String PATH_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "autogreen";

    /** 默认缓存目录（WebView 缓存、安装包下载） */
    public static final String PATH_CACHE_DEFAULT = PATH_ROOT + File.separator + "cache";

    /** 启动页图片下载目录 */
    public static final String PATH_DOWNLOAD_CACHE = PATH_ROOT + File.separator + "download";

    /** 只播放级别不高于此值的动画 */
    public static final Priority ANIMATOR_PLAY_PRIORITY = Priority.Fluent;

    static {
        // 目录不存在时先建好，写文件的地方直接使用
        new File(PATH_CACHE_DEFAULT).mkdirs();
        new File(PATH_DOWNLOAD_CACHE).mkdirs();
    }

    private AppConfig() {
    }

    /**
     * 订单分享链接的前缀，调用方在后面接上订单 id
     */
    public static String getShareIP() {
        return baseUrl() + "share/order?orderId=";
    }

    /**
     * 邀请好友链接，调用方在后面接上 "?referee=...&sequence=..."
     */
    public static String getShareInviteIP() {
        return baseUrl() + "share/invite";
    }

    /** 后台地址（以 / 结尾），分享页面在同一网站上 */
    private static String baseUrl() {
        // Needs AppContext.onCreate to have run first, because getInstance returns null before
        // that.
        return AppContext.getInstance().getString(R.string.api_base_url);
    }
}
