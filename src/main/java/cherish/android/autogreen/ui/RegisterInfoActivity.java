/*
 * Second registration step: collects password, confirmation, name and an optional recommender
 * mobile, checks them locally, then registers with the phone and code carried over from
 * RegisterActivity. A successful register immediately triggers a login with the same phone and
 * password. The login result opens RegisterSuccessActivity and closes this screen. Both requests
 * report to the same DataCallback and are told apart by request id.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.MatchPassword;
import cherish.android.autogreen.security.model.LoginModel;
import cherish.android.autogreen.security.model.UserRegisterModel;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

public class RegisterInfoActivity extends ProgressActivity implements DataCallback {
	private EditText etPasswordForSure,etPasswordAgain,etRegisterName,etRecommerPhone;//password,confirm password,name,recommended number
	private Button btnRegisterDone;//complete the registration
	private String mPasswordForSure,mPasswordAgain,mRegisterName,mRecommerPhone,mRegisterPhone,mVerifierCode;//password,confirm password,name, recommended number, verification code
	private String mPattern = "^[a-zA-Z0-9]{6,15}$";//password check
	/**
	 * Two to fifteen characters from the CJK range, letters, digits or underscore; matches() tests
	 * the whole string, so "Li" passes and "A" fails.
	 */
	private String mNamePattern = "[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,15}$";//name check
	private MatchPassword matchPassword = new MatchPassword();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_register_next);
		Intent intent = getIntent();
		// Both extras come from RegisterActivity and are passed unchanged into the register
		// request.
		mRegisterPhone = intent.getStringExtra("mRegisterPhone");
		mVerifierCode = intent.getStringExtra("mVerifierCode");
	}
	@Override
	protected int getMenuTitleResId() {
		return R.string.register_title;
	}

	@Override
	protected void initContentView(View contentView) {
		etPasswordForSure = (EditText) contentView.findViewById(R.id.et_passwordforsure);//password
		etPasswordAgain = (EditText) contentView.findViewById(R.id.et_password_for_sure_again);//Confirm password
		etRegisterName = (EditText) contentView.findViewById(R.id.et_register_name);//name
		etRecommerPhone = (EditText) contentView.findViewById(R.id.et_recommer_phone);//recommended number
		btnRegisterDone = (Button) contentView.findViewById(R.id.btn_registe_done);//complete the registration
		btnRegisterDone.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_registe_done:
			mPasswordForSure = etPasswordForSure.getText().toString();
			mPasswordAgain = etPasswordAgain.getText().toString();
			mRegisterName = etRegisterName.getText().toString();
			mRecommerPhone = etRecommerPhone.getText().toString();
			// Checks run in order and the first failure shows its message and stops, so a
			// mismatched confirmation is reported before the name is looked at.
			if(TextUtils.isEmpty(mPasswordForSure)){
				androidToast("请输入密码");
			}else if(!mPasswordForSure.equals(mPasswordAgain)){
				androidToast("密码输入不一致");
			}else if(TextUtils.isEmpty(mRegisterName)){
				androidToast("姓名不能为空");
			}else if(!mRegisterName.matches(mNamePattern)){
				androidToast("请输入正确格式姓名，支持2-15位中英文，数字");
			}else{
				// An empty recommender skips straight to the password rules; a filled one must
				// also pass the mobile format and differ from the registering phone.
				if(!TextUtils.isEmpty(mRecommerPhone)){					//recommended number
					// Requires 11 digits: 1, a listed second digit, a third digit, then eight
					// more; 13812345678 passes.
					if(!mRecommerPhone.matches("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$")){
						androidToast("手机号格式有误");	
					}else if(mRecommerPhone.equals(mRegisterPhone)){
							androidToast("推荐人手机号不能为当前注册的手机号");
						}else if(!matchPassword.machpassword(mPasswordForSure).getIsok()){
							androidToast(matchPassword.machpassword(mPasswordForSure).getMessage());
						}else{
							mContext.showLoadingDialog();
							// The loading dialog stays open across both register and login; only
							// the login success or a failure closes it.
							SecurityHelper.register(this, this,new UserRegisterModel(mRegisterPhone, mPasswordForSure, mRegisterName, mRecommerPhone, mVerifierCode));
						}
				}else{
					if(!matchPassword.machpassword(mPasswordForSure).getIsok()){
						androidToast(matchPassword.machpassword(mPasswordForSure).getMessage());
					}else{
						mContext.showLoadingDialog();
						SecurityHelper.register(this, this,new UserRegisterModel(mRegisterPhone, mPasswordForSure, mRegisterName, mRecommerPhone, mVerifierCode));
					}
				}
		}
			break;

		default:
			break;
		}
	}

	/**
	 *  Register and login callback
	 * @param id
	 * @param b
	 * @param e
	 */
	@Override
	public void onFailure(int id, Bundle b, AppException e) {
		// Failure of either request only closes the dialog, leaving the form filled so the user
		// can tap again.
		mContext.closeLoadingProgress();

	}
	@Override
	public void onSuccess(int id, Bundle b, Object result) {
		
		if(id == R.id.api_user_register){
			// Logs in with the password just registered, keeping the loading dialog shown.
			SecurityHelper.login(mContext, this, new LoginModel(mRegisterPhone, mPasswordForSure));			
			
		}else if(id == R.id.api_user_login){
		mContext.closeLoadingProgress();
		Intent intent = new Intent(RegisterInfoActivity.this,RegisterSuccessActivity.class);
		startActivity(intent);
		// Finishing removes the form, so going back from the success screen does not return here.
		finish();
		}
	}
}
