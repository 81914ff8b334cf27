/*
 * Startup screen that gets a location, loads the app config for that city, and then opens the
 * guide screen or the main screen. A location result triggers the config request. The config reply
 * can start a background login, refresh the splash image, and schedule navigation. After repeated
 * location failures, or a failed config request that leaves a cached config, the main screen opens
 * directly. gotoMainPage can be reached from several timers and callbacks, so the hasClosed flag
 * makes sure the main screen opens only once.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.downloadimage.FirstPageHelper;
import cherish.android.autogreen.entity.ConfigEntity;
import cherish.android.autogreen.entity.SplashEntity;
import cherish.android.autogreen.event.GuideEvent;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.location.LocationMachine;
import cherish.android.autogreen.security.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.model.LatLng;
import com.tordavia.android2.AppException;
import com.tordavia.android2.AppManager;
import com.tordavia.android2.base.ToastHolder;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.LogUtils;
import com.tordavia.android2.base.util.SpfUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 加载页（正在定位）
 */
public class LoadingActivity extends BaseActivity implements DataCallback, LocationMachine.LocationWatcher {
    private ImageView iv_logo;
    private AlphaAnimation mAnimation;
    private int mCount;
    private Timer mTimer;
    private ImageView iv_bg;
    private Object mLock = new Object();
    /**
     * Stored flag: any value other than 1 sends a successful config load to the guide screen
     * instead of the splash or main path.
     */
    private int isFirst;
    /**
     * Cached splash image loaded in onSuccess. When it is non-null, the splash is shown for three
     * seconds before leaving.
     */
    private Bitmap splashBitmap = null;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 100){
                iv_bg.setImageBitmap(splashBitmap);
                mHandler.postDelayed(mRunnable,delayTime);
            }
        }
    };
    private RelativeLayout rl_bg;
    private int delayTime = 3000;
    /**
     * Number of location failures so far. It drives the retry limit in fail.
     */
    private int reLocateTimes = 0;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (mLock) {
                mCount--;
            }
            gotoMainPage();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loading);
        // Registered so that GuideEvent posts from the timer thread reach onEventMainThread. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        rl_bg.setBackgroundResource(R.drawable.index);
        isFirst = SpfUtils.getInt(mContext, "isFirst");
        // This activity is both the context and the watcher, so location and fail below receive
        // the result.
        LocationHelper.getInstance().locate(this, this);
        mAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAnimation.setDuration(500);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        mCount = 2;
        mPageName = "启动页";
    }

    /**
     * Set by the first gotoMainPage call. Later calls from other timers or callbacks then do
     * nothing, which stops the main screen from opening twice.
     */
    private boolean hasClosed = false;

    /**
     * 获取配置文件
     */
    private void getConfigFromSpf() {
        String jsonConfig = SpfUtils.getString(this, "appConfig");
        if (!TextUtils.isEmpty(jsonConfig)) {
            AppContext.getInstance().setConfig(JSON.parseObject(jsonConfig, ConfigEntity.class));
        }
    }

    private void initView() {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);

        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        rl_bg = (RelativeLayout) findViewById(R.id.rl_bg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only the most recently created timer is referenced here, so only its pending task is
        // cancelled.
        if (mTimer != null) {
            try {
                mTimer.cancel();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // Without a cached config the app exits. With one, location stops and the main screen
        // opens without the login, guide or splash steps.
        if (funcKey == R.id.api_config) {
            getConfigFromSpf();
            if (AppContext.getInstance().getConfig() == null) {
                AppManager.getInstance().AppExit(this);
            } else {
                synchronized (mLock) {
                    mCount = 0;
                }
                LocationHelper.getInstance().pause();
                gotoMainPage();
            }
        }
    }

    /**
     * Navigation waits one second on a Timer thread and then runs on the UI thread. It clears the
     * activity stack and starts MainActivity.
     */
    private void gotoMainPage() {
        if (!hasClosed) {
            hasClosed = true;
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppManager.getInstance().finishAllActivity();
                            startActivity(MainActivity.class);
                        }
                    });
                }
            }, 1000);
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        if (funcKey == R.id.api_config) {
            ConfigEntity config = (ConfigEntity) data;
            if (config != null) {
                AppContext.getInstance().setConfig(config);
                LocationHelper.getInstance().cacheCityCodeFromConfig(config);
                String loginCode = SpfUtils.getString(this, "loginCode");
                String password = SpfUtils.getString(this, "password");
                // The login request uses this activity as its callback. Its reply arrives here
                // with a different funcKey, so the config branch ignores it.
                if (!TextUtils.isEmpty(loginCode) && !TextUtils.isEmpty(password)) {
                    mCount = 3;
                    SecurityHelper.login(this, this, new LoginModel(loginCode, password));
                }
                // The config is saved so that a later failed config request can fall back to it
                // through getConfigFromSpf.
                SpfUtils.saveString(this, "appConfig", JSON.toJSONString(config));

                if (isFirst != 1){
                    Intent intent = new Intent(LoadingActivity.this,GuidActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    final SplashEntity splashEntity = config.getSplash();
                    if (splashEntity != null){
                        final String imgUrl = splashEntity.getImageUrl();

                        String splashJson = SpfUtils.getString(this,"splash");
                        SplashEntity splashLocal = JSON.parseObject(splashJson, SplashEntity.class);
                        // The bitmap comes from the previously stored splash entry, not from the
                        // new config. So the image shown this time is the one cached on an earlier
                        // launch.
                        if (splashLocal != null && !TextUtils.isEmpty(splashLocal.getImageUrl())){
                            splashBitmap = FirstPageHelper.getImageFromUri(splashLocal.getImageUrl());
                        }
                        if (imgUrl != null){
                            // The image is downloaded when the URL is new, or when the URL is
                            // unchanged but no cached bitmap was found. A matching URL with a
                            // cached bitmap is not downloaded again.
                            if (splashLocal != null && imgUrl.equals(splashLocal.getImageUrl())){
                                if (splashBitmap == null){
                                    FirstPageHelper.download(imgUrl);
                                }
                            }else {
                                FirstPageHelper.download(imgUrl);
                            }
                        }
                        // The new splash entry is saved after the comparison, so the next launch
                        // compares against this one.
                        String splash = JSON.toJSONString(splashEntity);
                        SpfUtils.saveString(this,"splash",splash);

                        if (splashBitmap != null){
                            mTimer = new Timer();
                            mTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // The event is posted from a timer thread. ThreadMode.MAIN in
                                    // the subscriber moves the ImageView update onto the UI
                                    // thread.
                                    EventBus.getDefault().post(new GuideEvent(100));
                                }
                            }, 1000);
                        }else {
                            gotoMainPage();
                        }
                    }else {
                        gotoMainPage();
                    }
                }
            } else {
                // A null config is treated like a failure: the cached config, if any, is used.
                getConfigFromSpf();
                if (AppContext.getInstance().getConfig() == null) {
                    AppManager.getInstance().AppExit(this);
                } else {
                    gotoMainPage();
                }
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuideEvent event){

        // Shows the cached splash image. After three seconds it calls gotoMainPage, which adds its
        // own one-second delay, so the main screen opens about four seconds later.
        if (event.getMsg() == 100){
            iv_bg.setImageBitmap(splashBitmap);

            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (mLock) {
                        mCount--;
                    }
                    gotoMainPage();
                }
            }, 3000);
        }
    }

    @Override
    public void location(LatLng latLng, String cityName) {
        LogUtils.i("http-location", cityName + ":" + latLng.toString());
        Bundle params = new Bundle();
        if (!TextUtils.isEmpty(cityName)) {
            params.putString("city", cityName);
        } else {
            // With no city name, a fixed default city is sent, so the config request still has a
            // city value.
            params.putString("city", "上海市");
        }
        ApiHelper.load(this, R.id.api_config, params, this);
        // Location stops after the first fix, so later fixes do not trigger another config
        // request.
        LocationHelper.getInstance().pause();
    }

    @Override
    public void fail(String errCode) {
        // The counter is checked before it is incremented. Calls one to four show a toast and
        // raise it to 4, and the fifth call gives up and opens the main screen without a config
        // request.
        if (reLocateTimes > 3) {
            LocationHelper.getInstance().pause();
            synchronized (mLock) {
                mCount = 0;
            }
            gotoMainPage();
        } else {
            ToastHolder.showToast(this, "定位不给力,努力加载中...", Toast.LENGTH_SHORT);
            reLocateTimes++;
        }
    }
}
