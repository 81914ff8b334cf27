/*
 * Test screen with two buttons: the first sends a fixed bluetooth record to the same upload
 * request the service uses and shows a toast for the outcome; the second has no action.
 */
package cherish.android.autogreen.test;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.ToastHolder;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

public class TestActivity extends ProgressActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.act_test);
    }

    @Override
    protected void initContentView(View contentView) {
        contentView.findViewById(R.id.btn1).setOnClickListener(this);
        contentView.findViewById(R.id.btn2).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn1) {
            Bundle params = new Bundle();
            // Every value is fixed, so each tap sends the identical record.
            params.putInt("order_id", 69348);
            params.putString("car_num", "沪A12345");
            params.putInt("user_id", 6058);
            params.putString("instruction_open_time", "2017-09-22 09:44:24");
            params.putString("bluetooth_name", "X10243215843");
            params.putDouble("lantitude", 31.540195);
            params.putDouble("longtitude", 121.540195);
            // The anonymous DataCallback reports the outcome only as a toast; the response data is
            // not read.
            ApiHelper.load(mContext, R.id.api_upload_bluetooth_records, params, new DataCallback() {
                @Override
                public void onSuccess(int funcKey, Bundle bundle, Object data) {
                    ToastHolder.showToast(mContext, "成功", Toast.LENGTH_SHORT);
                }

                @Override
                public void onFailure(int funcKey, Bundle bundle, AppException appe) {
                    ToastHolder.showToast(mContext, "失败", Toast.LENGTH_SHORT);
                }
            });

        } else if (v.getId() == R.id.btn2) {

        }
        // super.onClick runs after the button handling, for every clicked view.
        super.onClick(v);
    }
}
