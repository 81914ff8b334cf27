/*
 * Lets the user change a QQ number on the server and returns it to the caller. onCreate focuses
 * the field and raises the keyboard. A click sends any non-empty text through ApiHelper.load with
 * this activity as the callback. onSuccess hides the keyboard, puts the text under "data" with
 * RESULT_OK and finishes, while onFailure only shows a toast and leaves the screen open.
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

public class ModifyQQActivity extends ProgressActivity implements OnClickListener,DataCallback {
    private EditText etModifyQQ;
    private Button btnModifyQQ;
    private InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_qq);
        // These lines need etModifyQQ to exist already, so initContentView must have been called
        // from within setContentView.
        etModifyQQ.setFocusable(true);
        etModifyQQ.setFocusableInTouchMode(true);
        etModifyQQ.requestFocus();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown after a 300 ms delay.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputMethodManager.showSoftInput(etModifyQQ, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    protected void initContentView(View contentView) {
        etModifyQQ = (EditText) contentView.findViewById(R.id.et_modify_qq);
        btnModifyQQ = (Button) contentView.findViewById(R.id.btn_modify_qq);
        btnModifyQQ.setOnClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.modify_qq;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_modify_qq:
                // Emptiness is the only check. Letters, spaces or a single blank are non-empty and
                // get sent unchanged under "qq".
                if(!TextUtils.isEmpty(etModifyQQ.getText().toString())){
                    Bundle pars = new Bundle();
                    pars.putString("qq", etModifyQQ.getText().toString());
                    ApiHelper.load(this, R.id.api_modify_qq, pars, this);
                }
                else{
                    androidToast("QQ号不能为空");
                }
                break;
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // The failure toast is fixed. funcKey and the exception are not shown to the user.
        androidToast("修改失败");
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        // The keyboard is dismissed using the field's window token before the activity closes.
        mInputMethodManager.hideSoftInputFromWindow(etModifyQQ.getWindowToken(), 0);
        Intent intent = new Intent();
        // The value returned is the field's text when the reply arrives, not a copy taken when the
        // request was sent.
        intent.putExtra("data",etModifyQQ.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
