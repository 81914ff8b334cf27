/*
 * Handles the first registration step: the user ticks the rules image, requests an SMS
 * verification code for a valid mobile number, then types the code before moving on. The
 * mIsClicked flag set by the rules toggle gates the next button. A get-code tap stores the phone
 * and starts a 60 second countdown while the server call runs, and the success callback marks the
 * code as sent. Only after that does a tap on next pass the phone and the typed code to
 * RegisterInfoActivity.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.TimeCount;
import cherish.android.autogreen.ValidateHelper;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

/**
 * Register a new account
 *
 */
public class RegisterActivity extends ProgressActivity implements DataCallback {
	/**
	 * Phone number captured when the code was requested; this value is sent forward, even if the
	 * field is edited afterwards.
	 */
	private String mRegisterPhone;
	private EditText etRegisterPhone,//mobile phone
					etRegisterVerificationCode;//verification code
	private Button btnVerificater;//next step
	private boolean mCodeSent;//a verification code was sent
	private TextView tvGetCode;//get verification code
	private ImageView ivRegisterAllowRules;//allow rules
	/**
	 * True while the rules are accepted; the next button ignores taps until it is set.
	 */
	private boolean mIsClicked = false;
	private TimeCount mTime;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_account_register);
		// 60000 ms with 1000 ms ticks gives 60 ticks on the label; the view handed over is
		// whatever tvGetCode holds at this point, so it must already be bound here.
		mTime = new TimeCount(60000, 1000,tvGetCode);
		initData();
	}
	@Override
	protected int getMenuTitleResId() {
		return R.string.register_title;
	}
	
	/**
	 * Initialize the view
	 */
	private void initData() {
		// mIsClicked starts false, so the next button first shows the grey background.
		if(!mIsClicked){
			btnVerificater.setBackgroundResource(R.color.gray2);
		}else{
			btnVerificater.setBackgroundResource(R.drawable.selector_rectangle_green_n_darkgeen_p);
		}
	}

	@Override
	protected void initContentView(View contentView) {
		etRegisterPhone = (EditText) contentView.findViewById(R.id.et_registerphone);//mobile phone
		etRegisterVerificationCode = (EditText) contentView.findViewById(R.id.et_registerverificationcode);//verification code
		tvGetCode = (TextView) contentView.findViewById(R.id.tv_getcode);//get verification code
		btnVerificater = (Button) contentView.findViewById(R.id.btn_btnverificater);//next
		ivRegisterAllowRules = (ImageView) contentView.findViewById(R.id.iv_registerallowrules);//allow rules
		ivRegisterAllowRules.setOnClickListener(this);
		tvGetCode.setOnClickListener(this);
		btnVerificater.setOnClickListener(this);
		contentView.findViewById(R.id.tv_user_rules).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_btnverificater:
			/**
			 * Jump to the input password screen
			 * 1. Determine if a verification code was sent and entered
			 * 2. Go to the next page, carry the phone number and the code, which the server checks
			 */
			if(mIsClicked){
			// Proceeds only when a code request has succeeded and the trimmed code field is
			// non-empty.
			if(mCodeSent && !TextUtils.isEmpty(etRegisterVerificationCode.getText().toString().trim())){
				Intent intent = new Intent(RegisterActivity.this,RegisterInfoActivity.class);
				intent.putExtra("mRegisterPhone", mRegisterPhone);
				intent.putExtra("mVerifierCode", etRegisterVerificationCode.getText().toString().trim());
					startActivity(intent);
				}else{
					// These checks use the untrimmed text, so a code of only spaces counts as
					// non-empty here and ends in the last message.
					if(TextUtils.isEmpty(etRegisterVerificationCode.getText().toString())&&!etRegisterPhone.getText().toString().equals("")){	
					androidToast("请输入验证码");
				}else if(TextUtils.isEmpty(etRegisterVerificationCode.getText().toString())&&etRegisterPhone.getText().toString().equals("")){
					androidToast("请输入手机号和验证码");
				}else{
				androidToast("验证码输入有误");
				}
			}
			}
			break;
		case R.id.iv_registerallowrules:
			// Flips the acceptance state, changing the tick image and the next button background
			// together so both match mIsClicked.
			if(!mIsClicked){
				
			ivRegisterAllowRules.setImageDrawable(getResources().getDrawable(R.drawable.perfect_information_upload_done));
				btnVerificater.setBackgroundResource(R.drawable.selector_rectangle_green_n_darkgeen_p);
				mIsClicked = true;

			}else{
				ivRegisterAllowRules.setImageDrawable(getResources().getDrawable(R.drawable.perfect_information_upload_undone));
				btnVerificater.setBackgroundResource(R.color.gray2);
				mIsClicked = false;				
			}
			break;
		case R.id.tv_getcode:
			/**
			 * Get verification code
			 * Verify phone number
			 * Requests the verification code
			 */
			mRegisterPhone = etRegisterPhone.getText().toString().trim();	
			// The countdown starts before the request is sent; if the request fails, onFailure
			// cancels it and restores the label.
			if(ValidateHelper.isMobile(mRegisterPhone)){
				mTime.start();//start timer
				mContext.showLoadingDialog();
				// This activity is passed as both context and callback, so the result comes back
				// through onSuccess or onFailure below.
				SecurityHelper.getInstance().registerVCode(this, this, mRegisterPhone);
				
			}else{
				if(TextUtils.isEmpty(mRegisterPhone)){
					androidToast("请输入手机号");
				}else{
				androidToast("手机号格式有误");
				}
			}
			break;
		case R.id.tv_user_rules:
		{
			Intent it = new Intent(this,DefaultWebViewActivity.class);
			// The page address is looked up from ApiHelper by resource id and passed to the web
			// view with a title.
			it.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_user_protocol));
			it.putExtra("title", super.getString(R.string.user_protocol));
			super.startActivity(it);
		}
			break;

		default:
			break;
		}
	}
	

	/**
	 *  Request verification code callback
	 * @param id
	 * @param b
	 * @param e
	 */
	@Override
	public void onFailure(int id, Bundle b, AppException e) {
		// Stops the countdown and resets the label text and clickability so the user can ask for a
		// new code.
		mContext.closeLoadingProgress();
		mTime.cancel();
		tvGetCode.setText("获取验证码");
		tvGetCode.setClickable(true);
		
	}
	@Override
	public void onSuccess(int id, Bundle b, Object result) {
		// Ignores the request id, and mCodeSent is never cleared, so after one successful request
		// later next taps only check the code field.
		mCodeSent = true;
		mContext.closeLoadingProgress();
	}
}
