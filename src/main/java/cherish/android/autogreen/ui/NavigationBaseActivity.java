/*
 * Base for navigation screens. In onCreate it obtains the AMapNavi engine and registers itself as
 * the listener. It forwards resume, pause and destroy to the subclass's AMapNaviView when one has
 * been assigned, and it shuts navigation down in onDestroy. A successful route calculation starts
 * GPS navigation, and cancelling from the navigation view closes the activity.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.tordavia.android2.base.ui.BaseActivity;

/**
 * 导航页的基类：创建导航并监听回调，路线算好后开始导航；
 * 子类在 setContentView 后找到 navi_view 赋给 mAMapNaviView，生命周期由这里转给它。
 */
public abstract class NavigationBaseActivity extends BaseActivity implements AMapNaviListener,
        AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 需要 Context，不能在字段初始化时创建
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null when the subclass has not assigned the view; the same check guards pause and
        // destroy.
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        // 停止导航并释放
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.destroy();
    }

    /**
     * 导航初始化完成，可以算路；子类按需覆盖
     */
    @Override
    public void onInitNaviSuccess() {
    }

    /**
     * 路线算好后开始导航
     */
    @Override
    public void onCalculateRouteSuccess() {
        // GPSNaviMode follows the device's real location instead of simulating the drive.
        mAMapNavi.startNavi(AMapNavi.GPSNaviMode);
    }

    /**
     * 点导航界面的退出
     */
    @Override
    public void onNaviCancel() {
        finish();
    }
}
