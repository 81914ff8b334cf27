/*
 * Sets a new password for the phone number and verification code passed in as intent extras. The
 * done button checks that the entry is not empty, that both entries match and that the
 * MatchPassword rule passes, then sends the reset request with this activity as the callback. A
 * successful reset logs in with the new password through the same callback, and the next
 * successful reply, carrying a different funcKey, closes the loading dialog and the screen. A
 * failure at either step only closes the loading dialog, so the user can try again.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.entity.MatchPassword;
import cherish.android.autogreen.security.model.LoginModel;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

public class RenamePasswordActivity extends ProgressActivity implements DataCallback {

    /**
     * Matches 6 to 15 ASCII letters or digits and nothing else.
     */
    private String mPattern = "^[a-zA-Z0-9]{6,15}$";
    private String mRenamePhone;
    private EditText etPasswordForSure;
    private EditText etPasswordAgain;
    private Button btnRenameDone;
    private String mPasswordForSure;
    private String mPasswordAgain;
    private MatchPassword matchPassword;
    private String mVerifierCode;
    public RenamePasswordActivity() {
        matchPassword = new MatchPassword();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_rename_password);
        // Both extras are sent unchanged as "mobile" and "verifyCode" in the reset request.
        mRenamePhone = getIntent().getStringExtra("mRenamePhone");
        mVerifierCode = getIntent().getStringExtra("mVerifierCode");
    }

    protected int getMenuTitleResId() {
        return R.string.find_password_back;
    }

    protected void initContentView(View contentView) {
        etPasswordForSure = (EditText) contentView.findViewById(R.id.et_renamepassword);
        etPasswordAgain = (EditText) contentView.findViewById(R.id.et_renamepasswordagain);
        btnRenameDone = (Button) contentView.findViewById(R.id.btn_donerename);
        btnRenameDone.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_donerename:
                // The checks run in order: empty entry, mismatch, then the MatchPassword rule, and
                // the first failure shows its toast and stops.
                mPasswordForSure = etPasswordForSure.getText().toString();
                mPasswordAgain = etPasswordAgain.getText().toString();

                if (TextUtils.isEmpty(mPasswordForSure)) {
                    androidToast("请输入密码");
                    return;
                }

                if (!mPasswordForSure.equals(mPasswordAgain)) {
                    androidToast("密码输入不一致");
                    return;
                }

                // On failure machpassword runs a second time only to get its message for the
                // toast.
                if (!matchPassword.machpassword(mPasswordForSure).getIsok()) {
                    androidToast(matchPassword.machpassword(mPasswordForSure).getMessage());
                    return;
                }
                Bundle pars = new Bundle();
                pars.putString("mobile", mRenamePhone);
                pars.putString("verifyCode", mVerifierCode);
                pars.putString("password", mPasswordForSure);
                ApiHelper.load(this, R.id.api_user_resetpswd, pars, this);
                // The loading dialog stays open until onFailure or the final onSuccess closes it.
                mContext.showLoadingDialog();
                break;
        }
    }

    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        mContext.closeLoadingProgress();
    }

    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        if (funcKey == R.id.api_user_resetpswd) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            // Logs in again with the new password, so the user does not have to type it. The
            // screen closes once the login answers, as closing it cancels its requests.
            SecurityHelper.login(mContext, this, new LoginModel(mRenamePhone, mPasswordForSure));
            return;
        }
        // Reached by the login reply, or any other funcKey, which ends the flow.
        mContext.closeLoadingProgress();
        finish();

    }


}
