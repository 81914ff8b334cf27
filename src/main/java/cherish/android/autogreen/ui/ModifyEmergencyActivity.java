/*
 * Screen that edits the emergency contact number. It gets the member's own number from the
 * launching intent, focuses the field and opens the keyboard. It checks the entry before sending
 * it to the server, and on success returns it under "data" with RESULT_OK.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

/**
 * Description: 修改紧急联系人电话
 */
public class ModifyEmergencyActivity extends ProgressActivity implements View.OnClickListener, DataCallback {
    private EditText etModifyEmergencyContact;
    private Button btnModifyEmergencyContact;

    private InputMethodManager mInputMethodManager;
    /**
     * Member's number from the "userPhonePattern" extra. If the extra is missing this is null, and
     * the same-number check below never matches.
     */
    private String userPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // etModifyEmergencyContact is assigned only in initContentView, so its use below must stay
        // after setContentView.
        setContentView(R.layout.act_modify_emergency_contact);
        userPhone = getIntent().getStringExtra("userPhonePattern");
        etModifyEmergencyContact.setFocusable(true);
        etModifyEmergencyContact.setFocusableInTouchMode(true);
        etModifyEmergencyContact.requestFocus();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is requested after 300 ms so that the field's window is ready to take
        // input.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputMethodManager.showSoftInput(etModifyEmergencyContact, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    protected void initContentView(View contentView) {
        etModifyEmergencyContact = (EditText) contentView.findViewById(R.id.et_modify_emergency_contact);
        btnModifyEmergencyContact = (Button) contentView.findViewById(R.id.btn_modify_emergency_contact);
        btnModifyEmergencyContact.setOnClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.modify_emergency_contact;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The checks run in order: empty, same as the member's number, then format. The first one
        // that fails shows its toast and stops the request.
        switch (v.getId()) {
            case R.id.btn_modify_emergency_contact:
                if (TextUtils.isEmpty(etModifyEmergencyContact.getText().toString())) {
                    androidToast("紧急联系人电话不能为空");
                    break;
                }
                // This is an exact string comparison, so the same number typed with spaces or a
                // prefix is not caught here. The format check below refuses it instead.
                if (etModifyEmergencyContact.getText().toString().equals(userPhone)) {
                    androidToast("紧急联系人号码不能与会员手机号相同");
                    break;
                }
                //手机号判断
                if (!etModifyEmergencyContact.getText().toString().matches("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[0,1,3,5-8])|(18[0-9]))\\d{8}$")) {
                    Toast.makeText(this, "手机号格式有误", Toast.LENGTH_SHORT).show();
                    break;


                }
                Bundle pars = new Bundle();
                pars.putString("phone", etModifyEmergencyContact.getText().toString());
                ApiHelper.load(this, R.id.api_modify_phone, pars, this);
                break;
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // On failure the screen stays open with the entered number, so the user can retry.
        androidToast("修改失败");
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // Hides the keyboard before finishing, then returns the field's current text to the
        // caller.
        mInputMethodManager.hideSoftInputFromWindow(etModifyEmergencyContact.getWindowToken(), 0); //强制隐藏键盘
        Intent intent = new Intent();
        intent.putExtra("data", etModifyEmergencyContact.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
