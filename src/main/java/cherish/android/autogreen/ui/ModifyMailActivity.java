/*
 * Lets the user change an email address on the server after a local format check, then returns the
 * new address to the caller. onCreate focuses the field and shows the keyboard. A click tests the
 * text against mPattern: a match is sent through ApiHelper.load, and a miss shows one of two
 * toasts. The server reply comes back to onSuccess, which hides the keyboard, returns the text
 * under "data" with RESULT_OK and finishes, or to onFailure, which only shows a toast.
 */
package cherish.android.autogreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

public class ModifyMailActivity extends ProgressActivity implements OnClickListener, DataCallback{
    private EditText etModifyMail;
    private Button btnModifyMail;
    /**
     * With String.matches the whole text must fit. The local part is one or more letters, digits,
     * underscores, hyphens, dots or plus signs. After "@" comes either a "[" followed by three
     * dot-terminated groups of one to three digits, or one or more dot-terminated labels. The end
     * is two or more letters or one to three digits, with an optional "]".
     */
    private String mPattern = "^([a-zA-Z0-9_\\-\\.\\+]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$";
    private InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_mail);
        // These calls dereference a field that initContentView sets, so the base class must have
        // called it before setContentView returns.
        etModifyMail.setFocusable(true);
        etModifyMail.setFocusableInTouchMode(true);
        etModifyMail.requestFocus();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard after 300 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputMethodManager.showSoftInput(etModifyMail, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    protected void initContentView(View contentView) {
        etModifyMail = (EditText) contentView.findViewById(R.id.et_modify_mail);
        btnModifyMail = (Button) contentView.findViewById(R.id.btn_modify_mail);
        btnModifyMail.setOnClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.modify_mail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_modify_mail:
                if(etModifyMail.getText().toString().matches(mPattern)) {
                    Bundle pars = new Bundle();
                    pars.putString("email", etModifyMail.getText().toString());
                    ApiHelper.load(this, R.id.api_modify_mail, pars, this);
                }
                else{
                    // Reached only when the pattern fails. An empty field always fails, since the
                    // local part needs at least one character, so this check tells empty input
                    // apart from malformed input.
                    if(TextUtils.isEmpty(etModifyMail.getText().toString())){
                        androidToast("邮箱不能为空");
                    }
                    else{
                        androidToast("请输入正确的邮箱格式");
                    }
                }
                break;
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        androidToast("修改失败");
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // The keyboard is hidden before finish so it does not stay up over the previous screen.
        mInputMethodManager.hideSoftInputFromWindow(etModifyMail.getWindowToken(), 0);
        Intent intent = new Intent();
        // Reads the field at reply time, which is the same text that was validated unless it was
        // edited while the request was pending.
        intent.putExtra("data",etModifyMail.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
