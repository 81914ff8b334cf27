/*
 * Screen that edits an address. It focuses the field and opens the keyboard, sends a non-empty
 * value to the server, and on success returns the text to the caller with RESULT_OK under the key
 * "data".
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

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

/**
 * Description: 修改地址
 */
public class ModifyAddressActivity extends ProgressActivity implements View.OnClickListener, DataCallback {
    private EditText etModifyAddress;
    private Button btnModifyAddress;
    private InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_address);
        // etModifyAddress is assigned only in initContentView, so these calls must stay after
        // setContentView.
        etModifyAddress.setFocusable(true);
        etModifyAddress.setFocusableInTouchMode(true);
        etModifyAddress.requestFocus();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is requested after 300 ms, not at once, so that the field's window is ready
        // to take input when the request is made.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputMethodManager.showSoftInput(etModifyAddress, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    protected void initContentView(View contentView) {
        etModifyAddress = (EditText) contentView.findViewById(R.id.et_modify_address);
        btnModifyAddress = (Button) contentView.findViewById(R.id.btn_modify_address);
        btnModifyAddress.setOnClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.modify_address;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_modify_address:
                // Only an empty field is refused. Text made only of spaces is still sent.
                if (TextUtils.isEmpty(etModifyAddress.getText().toString())) {
                    androidToast("地址不能为空");
                    break;
                }
                Bundle pars = new Bundle();
                pars.putString("address", etModifyAddress.getText().toString());
                ApiHelper.load(this, R.id.api_modify_address, pars, this);
                break;

        }
    }
    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // On failure the screen stays open with the entered text, so the user can retry.
        androidToast("修改失败");
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mInputMethodManager.hideSoftInputFromWindow(etModifyAddress.getWindowToken(), 0); //强制隐藏键盘
        Intent intent = new Intent();
        // The returned value is the field's current text, read when the reply arrives.
        intent.putExtra("data", etModifyAddress.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
