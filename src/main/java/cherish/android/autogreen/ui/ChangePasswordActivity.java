/*
 * Changes the password. submit validates the three inputs in a fixed order and stops at the first
 * failure, then posts the old and new password to the change call while a loading dialog shows.
 * The activity is its own DataCallback. On success it stores the new password under "password" in
 * SpfUtils and closes; on failure it only closes the dialog.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.MatchPassword;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;
import com.tordavia.android2.base.util.SpfUtils;

/**
 * 修改密码：原密码、新密码、确认新密码，成功后更新自动登录用的密码
 */
public class ChangePasswordActivity extends ProgressActivity implements DataCallback {

    private EditText etPrePassword;
    private EditText etNewPassword;
    private EditText etSurePassword;
    /**
     * Set just before the request and read in onSuccess, so the value saved is the one that was
     * sent, even if the field is edited while the request runs.
     */
    private String mNewPassword;
    private MatchPassword matchPassword = new MatchPassword();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_password);
        mPageName = "修改密码";
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.change_password_title;
    }

    @Override
    protected void initContentView(View contentView) {
        etPrePassword = (EditText) contentView.findViewById(R.id.et_pre_password);
        etNewPassword = (EditText) contentView.findViewById(R.id.et_new_password);
        etSurePassword = (EditText) contentView.findViewById(R.id.et_sure_password);
        // The activity itself handles the click in onClick.
        contentView.findViewById(R.id.btn_change_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_change_password) {
            submit();
        }
    }

    private void submit() {
        String oldPassword = etPrePassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String surePassword = etSurePassword.getText().toString();

        // 依次校验，每次只提示一条
        if (TextUtils.isEmpty(oldPassword)) {
            androidToast(R.string.change_password_empty_old);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            androidToast(R.string.change_password_empty_new);
            return;
        }
        // Runs only after both emptiness checks, so an empty confirmation with a non-empty new
        // password reports a mismatch, not an empty field.
        if (!newPassword.equals(surePassword)) {
            androidToast(R.string.change_password_mismatch);
            return;
        }
        // The rule object is asked twice, once for the verdict and again for the message to show.
        if (!matchPassword.machpassword(newPassword).getIsok()) {
            androidToast(matchPassword.machpassword(newPassword).getMessage());
            return;
        }
        // Checked after the strength rule, so a weak new password equal to the old one gets the
        // rule message instead of the same-password one.
        if (newPassword.equals(oldPassword)) {
            androidToast(R.string.change_password_same);
            return;
        }

        mNewPassword = newPassword;
        Bundle pars = new Bundle();
        pars.putString("oldPassword", oldPassword);
        pars.putString("password", newPassword);
        // The dialog opened here is closed in both onSuccess and onFailure, so every outcome of
        // the request has to reach one of them.
        showLoadingDialog();
        ApiHelper.load(this, R.id.api_user_uptpswd, pars, this);
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object data) {
        closeLoadingProgress();
        // Any other funcKey only closes the dialog.
        if (funcKey == R.id.api_user_uptpswd) {
            androidToast(R.string.change_password_success);
            // 自动登录读取保存的密码，改为新密码
            SpfUtils.saveString(this, "password", mNewPassword);
            finish();
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException appe) {
        // 错误信息由默认的错误处理显示
        closeLoadingProgress();
    }
}
