/*
 * Final screen after sign-up, offering either PerfectInformationActivity to fill in profile
 * details or MainActivity directly. Neither button finishes this screen, so it stays beneath
 * whichever page is opened.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.BaseActivity;

/**
 * Account registration success
 *
 */
public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {
	private Button btnFullFillInfo,//complete information
					btnJump2Main;//skip directly

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register_success);
		btnFullFillInfo = (Button) findViewById(R.id.btn_full_fill_info);
		btnJump2Main = (Button) findViewById(R.id.btn_jump_2_mian);
		btnFullFillInfo.setOnClickListener(this);
		btnJump2Main.setOnClickListener(this);
	}
	protected int getMenuTitleResId() {
		return R.string.register_success;
	}
	@Override
	public void onClick(View v) {
		// Each button starts its activity with no extras; other view ids are ignored.
		switch (v.getId()) {
		case R.id.btn_full_fill_info://Complete the information
			Intent intent_full_fill = new Intent(mContext,PerfectInformationActivity.class);
			startActivity(intent_full_fill);
			break;
		case R.id.btn_jump_2_mian://Go to the main screen
			Intent intent = new Intent(RegisterSuccessActivity.this,MainActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
