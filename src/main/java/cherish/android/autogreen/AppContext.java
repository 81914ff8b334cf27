/*
 * Application subclass that stores itself as a static instance and initializes Fresco in onCreate.
 * It also keeps the server config in memory and runs background work on one shared cached thread
 * pool.
 */
package cherish.android.autogreen;

import android.app.Application;

import cherish.android.autogreen.entity.ConfigEntity;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用入口：图片库初始化，全局配置，后台线程
 */
public class AppContext extends Application {
    private static AppContext instance;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** 后台下发的配置，未取得时为null */
    private ConfigEntity mConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }

    public static AppContext getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    public ConfigEntity getConfig() {
        return mConfig;
    }

    public void setConfig(ConfigEntity config) {
        mConfig = config;
    }

    public static void executeThread(Runnable runnable) {
        // The work runs off the main thread, so a runnable must post back before it touches views.
        EXECUTOR.execute(runnable);
    }
}
