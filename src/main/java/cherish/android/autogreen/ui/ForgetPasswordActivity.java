/*
 * Runs the first step of a password reset: the user enters a phone number, requests a verification
 * code, then enters it. Requesting a code checks the number against mVerifierPattern, starts a
 * countdown on the code label and calls SecurityHelper.resetPasswordVCode with this activity as
 * callback. onSuccess marks the code as sent; onFailure stops the countdown and makes the label
 * clickable again. The confirm button passes the phone and typed code to RenamePasswordActivity
 * only after a code was sent, and closes this screen.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.TimeCount;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

public class ForgetPasswordActivity extends ProgressActivity implements View.OnClickListener, DataCallback {

  private Button btnRenameVerificater;

  private EditText etRenamePhone, etRenameVerificationCode;
  private TextView tvRenameGetCode;

  private TimeCount mTime;
  private String mRenamePhone;
  /**
   * Set only in onSuccess and never reset, so one successful request allows confirmation
   * afterwards.
   */
  private boolean mCodeSent;
  /**
   * Used with String.matches, so the whole input must fit the pattern; no partial match passes.
   */
  private String mVerifierPattern;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_forget_password);

    // Countdown of 60000 ms in 1000 ms steps, tied to the code label.
    mTime = new TimeCount(60000, 1000,tvRenameGetCode);
    mVerifierPattern = "^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$";
  }

  @Override protected int getMenuTitleResId() {
    return R.string.forget_password;
  }

  @Override protected void initContentView(View container) {
    etRenamePhone = (EditText)container.findViewById(R.id.et_renamephone);
    etRenameVerificationCode = (EditText)container.findViewById(R.id.et_renameverificationcode);
    tvRenameGetCode = (TextView)container.findViewById(R.id.tv_getrenamecode);
    btnRenameVerificater = (Button)container.findViewById(R.id.btn_renameverificater);

    tvRenameGetCode.setOnClickListener(this);
    btnRenameVerificater.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      case R.id.btn_renameverificater:
        // Checks run in order: both fields filled, phone format, then code sent; only the first
        // failing check shows a toast.
        if(TextUtils.isEmpty(etRenamePhone.getText().toString()) || TextUtils.isEmpty(etRenameVerificationCode.getText().toString())){
          androidToast("请输入手机号或验证码");
        }else if(!etRenamePhone.getText().toString().matches(mVerifierPattern)) {
          androidToast("手机号格式有误");
        }else if(!mCodeSent){
          androidToast("请获取验证码");
        }else{
          // the server checks the code with the new password
          Intent intent = new Intent(ForgetPasswordActivity.this, RenamePasswordActivity.class);
          // The phone passed on is the one saved when the code was requested, not the current
          // field text.
          intent.putExtra("mRenamePhone", mRenamePhone);
          intent.putExtra("mVerifierCode", etRenameVerificationCode.getText().toString());
          startActivity(intent);
          ForgetPasswordActivity.this.finish();
        }
        break;
      case R.id.tv_getrenamecode:
        mRenamePhone = etRenamePhone.getText().toString();
        // An empty field fails the pattern, so it reaches the empty-number branch below.
        if(mRenamePhone.matches(mVerifierPattern)){
          mTime.start();
          mContext.showLoadingDialog();
          SecurityHelper.resetPasswordVCode(this, this, mRenamePhone);
        }else if(TextUtils.isEmpty(mRenamePhone)){
          androidToast("请输入手机号");
        }else{
          androidToast("手机号格式有误");
        }
        break;

    }
  }

  @Override public void onFailure(int funcKey, Bundle param, AppException e) {
    mContext.closeLoadingProgress();
    // Undoes the countdown started with the request, so the user can ask for a new code straight
    // away.
    mTime.cancel();
    tvRenameGetCode.setText("获取验证码");
    tvRenameGetCode.setClickable(true);
  }

  @Override public void onSuccess(int funcKey, Bundle param, Object result) {
    mContext.closeLoadingProgress();
    mCodeSent = true;
  }

}
