/*
 * Lets the user change an ID card number on the server and hands the new value back to the calling
 * screen. onCreate sets the layout, focuses the field and raises the keyboard. A button click
 * sends the text through ApiHelper.load with this activity as the callback. The reply arrives in
 * onSuccess, which returns the text under "data" with RESULT_OK and finishes, or in onFailure,
 * which keeps the screen open.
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

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.ProgressActivity;

public class ModifyIDActivity extends ProgressActivity implements OnClickListener, DataCallback{
    private EditText etModifyID;
    private Button btnModifyID;
    private InputMethodManager mInputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_modify_id_number);
        // The field is used right after setContentView, so initContentView must already have
        // assigned it by the time that call returns.
        etModifyID.setFocusable(true);
        etModifyID.setFocusableInTouchMode(true);
        etModifyID.requestFocus();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is requested 300 ms later, after the window has had time to attach.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mInputMethodManager.showSoftInput(etModifyID, InputMethodManager.SHOW_FORCED);
            }
        }, 300);
    }

    @Override
    protected void initContentView(View contentView) {
        etModifyID = (EditText) contentView.findViewById(R.id.et_modify_id_number);
        btnModifyID = (Button) contentView.findViewById(R.id.btn_modify_id_number);
        btnModifyID.setOnClickListener(this);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.modify_id_number;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_modify_id_number:
                Bundle pars = new Bundle();
                // The text gets no check here. An empty field is sent as an empty string under
                // "idCardNo".
                pars.putString("idCardNo",etModifyID.getText().toString());
                ApiHelper.load(this,R.id.api_modify_id_card,pars,this);
                break;
        }
    }

    @Override
    public void onFailure(int funcKey, Bundle bundle, AppException appe) {
        // Only a fixed toast is shown. funcKey and appe are ignored, and the activity stays open
        // so the user can try again.
        androidToast("修改失败");
    }

    @Override
    public void onSuccess(int funcKey, Bundle bundle, Object data) {
        mInputMethodManager.hideSoftInputFromWindow(etModifyID.getWindowToken(), 0);
        Intent intent = new Intent();
        // The text is read from the field again when the reply arrives, so the caller gets
        // whatever the field holds at that moment.
        intent.putExtra("data",etModifyID.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
