/*
 * Shows the user's balance and the deposit it includes, starting a user-info request as the
 * content view is set up. The deposit first comes from the cached config, then the server's values
 * replace both lines once the request succeeds. The new balance is also posted on EventBus as a
 * BalanceChangeEvent. Tapping recharge opens the online recharge screen and closes this one.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.UserInfoEntity;
import cherish.android.autogreen.event.BalanceChangeEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.DoubleUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountBalanceActivity extends ProgressActivity implements View.OnClickListener, DataCallback {
    private TextView tvBalance;
    private TextView tvDeposit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.act_account_balance);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.mine_balance;
    }

    @Override
    protected void initContentView(View contentView) {
        // A loading dialog covers the screen until onSuccess or onFailure closes it through
        // closeLoadingProgress.
        ApiHelper.load(mContext, R.id.api_user_info, this);
        showLoadingDialog();

        tvBalance = (TextView) contentView.findViewById(R.id.tv_balance);
        tvDeposit = (TextView) contentView.findViewById(R.id.tv_deposit);
        TextView tvRecharge = (TextView) contentView.findViewById(R.id.tv_recharge);
        // The cached config deposit gives an early line; if it is null the line keeps the layout's
        // text until the response arrives.
        String deposit = AppContext.getInstance().getConfig().getDeposit();
        if (deposit != null) {
            tvDeposit.setText("余额包含押金" + deposit + "元");
        }

        tvRecharge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_recharge: //在线充值
                mContext.startActivity(ReChargeOnlineActivity.class);
                // finish() closes this screen, so going back from recharge does not return to it,
                // and a later visit fetches the balance again.
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mContext.closeLoadingProgress();
        UserInfoEntity entity = (UserInfoEntity) data;
        Log.e("balance", entity.getAmount() + "余额");
        // Both amounts go through DoubleUtils.round2 before display, and the same rounded balance
        // is posted below.
        tvBalance.setText(DoubleUtils.round2(entity.getAmount()));
        tvDeposit.setText("余额包含押金" + DoubleUtils.round2(entity.getDeposit()) + "元");
        // Posts the new balance on the default EventBus so subscribers to BalanceChangeEvent can
        // update their own display.
        EventBus.getDefault().post(new BalanceChangeEvent(DoubleUtils.round2(entity.getAmount())));
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // On failure only the dialog is closed; the balance keeps the layout's text and the
        // deposit the config value.
        mContext.closeLoadingProgress();
    }
}
