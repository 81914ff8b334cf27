/*
 * Lets the user change a nickname on the server after a local pattern check. The new name is
 * announced both to the caller and over EventBus. onCreate focuses the field and shows the
 * keyboard. A click either sends a valid name through ApiHelper.load or shows a toast explaining
 * the rejection. onSuccess returns the name under "data" with RESULT_OK, posts a
 * NickNameChangedEvent carrying the same text, and finishes.
 */
package cherish.android.autogreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.event.NickNameChangedEvent;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

import org.greenrobot.eventbus.EventBus;

public class ModifyNickNameActivity extends ProgressActivity implements OnClickListener,DataCallback {
	private EditText etModifyNickname;
	private Button btnModifyNickname;
	/**
	 * Used with String.matches, so the whole text must consist of 2 to 15 characters, each a CJK
	 * ideograph in the given range, an ASCII letter, a digit or an underscore. "ab_1" passes. "a"
	 * (too short), 16 characters, or any text with a space or other punctuation fails.
	 */
	private String mNamePattern = "[\\u4e00-\\u9fa5_a-zA-Z0-9_]{2,15}$";
    private InputMethodManager mInputMethodManager;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_nickname);
        // The field is dereferenced right after setContentView, so initContentView must have run
        // by the time that call returns.
        etModifyNickname.setFocusable(true);
        etModifyNickname.setFocusableInTouchMode(true);
        etModifyNickname.requestFocus();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the keyboard after 300 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputMethodManager.showSoftInput(etModifyNickname, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
	}

	@Override
	protected void initContentView(View contentView) {
        etModifyNickname = (EditText) contentView.findViewById(R.id.et_modify_nickname);
        btnModifyNickname = (Button) contentView.findViewById(R.id.btn_modify_nickname);
        btnModifyNickname.setOnClickListener(this);
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.modify_nickname;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_modify_nickname:
                // The text is read again for the request, so what is sent is exactly what was
                // matched, barring edits between the two reads on the UI thread.
                if(etModifyNickname.getText().toString().matches(mNamePattern)) {
                    Bundle pars = new Bundle();
                    pars.putString("nickName", etModifyNickname.getText().toString());
                    ApiHelper.load(this, R.id.api_modify_nickname, pars, this);
                }
                else{
                    // An empty string always fails the {2,15} count, so it ends up here and gets
                    // its own toast. Every other mismatch gets the format toast.
                    if(etModifyNickname.getText().toString().equals("")) {
                        androidToast("姓名不能为空");
                    }
                    else{
                        androidToast("请输入正确格式姓名，支持2-15位中英文，数字");
                    }
                }
                break;
		}
	}

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // Shows a fixed toast and ignores the error details. The screen stays open.
        androidToast("修改失败");
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mInputMethodManager.hideSoftInputFromWindow(etModifyNickname.getWindowToken(), 0);
        Intent intent = new Intent();
        // The result extra and the event both read the field at reply time, so both carry the same
        // text.
        intent.putExtra("data",etModifyNickname.getText().toString());
        setResult(RESULT_OK, intent);
        // Posted after setResult and before finish, so subscribers elsewhere learn of the new name
        // even if the caller ignores the activity result.
        EventBus.getDefault().post(new NickNameChangedEvent(etModifyNickname.getText().toString()));
        finish();
    }
}
