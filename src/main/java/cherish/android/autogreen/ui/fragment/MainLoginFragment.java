/*
 * Login screen. It checks the phone and password fields, then calls SecurityHelper.login behind a
 * loading dialog; either callback closes the dialog. On success it also shows a toast, sets the
 * push registration id and hides the keyboard. Other buttons open the register and forgot-password
 * screens, and a LogoutEvent clears both fields on the main thread.
 */
package cherish.android.autogreen.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.event.LogoutEvent;
import cherish.android.autogreen.jpush.JPushHelper;
import cherish.android.autogreen.security.model.LoginModel;
import cherish.android.autogreen.ui.ForgetPasswordActivity;
import cherish.android.autogreen.ui.RegisterActivity;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.ProgressFragment;
import com.tordavia.android2.base.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainLoginFragment extends ProgressFragment implements View.OnClickListener,DataCallback,TextView.OnEditorActionListener {
	private TextView tvForgetPassword;
	private EditText etPhoneNumber;
	private EditText etPassword;
	private Button btnLogin;
	private Button btnRedirectRegister;

	/**
	 * Copied from the fields on each login tap and passed into the LoginModel.
	 */
	private String mPhoneNumber;
	private String mPassword;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		super.setContentView(R.layout.frag_login);
		super.setContentShown(true);
		
		// Registered here and unregistered in onDestroy, so the logout event clears the fields
		// while the fragment exists; a view made again finds it registered already.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		
		initView(super.getContentView());
	}

	
	protected void initView(View view) {
		tvForgetPassword = (TextView) view.findViewById(R.id.tv_forgetpassword);
		etPhoneNumber = (EditText) view.findViewById(R.id.et_phonenumber);
		etPassword = (EditText) view.findViewById(R.id.et_password);
		btnLogin = (Button) view.findViewById(R.id.btn_login);
		btnRedirectRegister = (Button) view.findViewById(R.id.btn_redirectregister);
		
		etPhoneNumber.setOnEditorActionListener(this);
		etPassword.setOnEditorActionListener(this);
		
		tvForgetPassword.setOnClickListener(this);
		btnLogin.setOnClickListener(this);
		btnRedirectRegister.setOnClickListener(this);
	}


	

	/**
	 * Delivered on the main thread because the fields can only be changed there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) 
	public void onEventMainThread(LogoutEvent event) {
		etPassword.setText("");
		etPhoneNumber.setText("");
	}
	
	@Override 
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_header_back:
			clickBackBtn();
			break;

		case R.id.btn_login:
			mPhoneNumber = etPhoneNumber.getText().toString();
			mPassword = etPassword.getText().toString();
			// Checks run in order. Both fields empty gives the empty-field toast. A phone
			// "13812345678" with an empty password gives the same toast. Any phone that fails the
			// pattern gives the format toast, even when a password is typed. The pattern requires
			// one of its listed prefixes followed by eight digits.
			if(mPhoneNumber.equals("")&&mPassword.equals("")){
				androidToast("手机号或密码不能为空");
				return;
			}
			if(mPhoneNumber.matches("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$")&&mPassword.equals("")){
				androidToast("手机号或密码不能为空");
				return;
			}
			if (!mPhoneNumber.matches("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$")) {
				androidToast("手机号格式有误，请重新输入");
				return;
			}
			// Shown before the request starts. Both onSuccess and onFailure close it, so every
			// answer ends the wait.
			mContext.showLoadingDialog();
			SecurityHelper.login(mContext, MainLoginFragment.this,	new LoginModel(mPhoneNumber, mPassword));
			break;

		case R.id.btn_redirectregister:
			Intent intent = new Intent(mContext, RegisterActivity.class);
			startActivity(intent);
			break;

		case R.id.tv_forgetpassword:
			startActivity(new Intent(mContext, ForgetPasswordActivity.class));
			break;

		default:
			break;
		}
	}

	protected void clickBackBtn() {

	}

	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
		// A failure is only logged and the progress dialog closed; the user sees no message here.
		LogUtils.d(TAG, "failed");			
		mContext.closeLoadingProgress();
	}

	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
		// funcKey is not checked, so any success delivered to this callback runs these steps.
		JPushHelper.setRegistrationId();
		mContext.closeLoadingProgress();
		
		closeImm();
	}


	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		switch (v.getId()) {
		case R.id.et_password:
			if(actionId ==EditorInfo.IME_ACTION_DONE){
				closeImm();
			}
			break;

		default:
			break;
		}
		
		
		
		return false;
	}
	
	private void closeImm(){
		// Hides the soft keyboard for the window that holds the password field.
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
	}
}
