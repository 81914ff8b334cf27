/*
 * Shows the result of a check-in. The points awarded arrive as the "integral" intent extra and are
 * written into the success text. It is also a data callback, and a successful check-in reply makes
 * the attendance label visible.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.DefaultApiEntity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.BaseActivity;

public class AttendanceActivity extends BaseActivity implements DataCallback{

    private TextView tv_attendance;
    private ImageView ivCheckinBac;
    private TextView tvAttendanceSuccess;
    private String mIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_attendance);
        mIntegral = getIntent().getStringExtra("integral");
        this.tv_attendance = (TextView) findViewById(R.id.tv_attendance);
        this.ivCheckinBac= (ImageView) findViewById(R.id.iv_checkin_bac);

        this.tvAttendanceSuccess= (TextView) findViewById(R.id.tv_attendance_success);

        // The extra is used exactly as given, e.g. "10" gives 奖励10积分.
        tvAttendanceSuccess.setText("奖励"+mIntegral+"积分");

    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {

    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {

        // Only the check-in key is handled; any other key, a null reply or a reply that is not ok
        // leaves the label as the layout set it.
        if(funcKey == R.id.api_user_checkin) {
            if(data != null) {
                DefaultApiEntity entity = (DefaultApiEntity) data;
                if(entity.isOk()) {
                    tv_attendance.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
