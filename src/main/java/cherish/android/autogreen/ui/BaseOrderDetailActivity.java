/*
 * Shared base for order detail screens. It reads the order id, loads data through the subclass's
 * loadData, and passes any BaseOrderEntity reply to renderOrder. While alive it listens for
 * LoginEvent on EventBus and reloads after a successful login.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;

import cherish.android.autogreen.entity.BaseOrderEntity;
import cherish.android.autogreen.event.LoginEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseOrderDetailActivity extends ProgressActivity implements DataCallback{

    protected int mOrderId;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The id is 0 when the intent carries no orderId.
        mOrderId = super.getIntent().getIntExtra("orderId", 0);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if(event.isSuccess()) {
            loadData();
        }
    }

    /**
     * Called again after each successful login event.
     */
    protected abstract void loadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {
        super.closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {
        super.closeLoadingProgress();
        // The progress is closed first; replies of any other type are then ignored.
        if(data != null && data instanceof BaseOrderEntity) {
            renderOrder((BaseOrderEntity)data);
        }
    }

    protected abstract void renderOrder(BaseOrderEntity orderEntity);
}
