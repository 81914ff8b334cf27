/*
 * Builds a titleless dialog from the dialog_base layout that shows the given text with two
 * buttons. Each click first dismisses it and then reports to an optional listener: the sure button
 * maps to onYes, and any other view that reaches onClick maps to onNo.
 */
package cherish.android.autogreen.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cherish.android.autogreen.R;

/**
 * 通用提示框：内容、取消和确定，按钮都会关闭对话框
 */
public class DefaultDialog extends Dialog implements View.OnClickListener {
    /**
     * Protected, so subclasses can relabel or hide the cancel button.
     */
    protected TextView tvBtnCancel;
    private DialogClickListener mListener;

    public interface DialogClickListener {
        void onYes();

        void onNo();
    }

    public DefaultDialog(Context context, CharSequence content, DialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base);
        mListener = listener;
        ((TextView) findViewById(R.id.tv_dialog_base_content)).setText(content);
        tvBtnCancel = (TextView) findViewById(R.id.tv_dialog_base_cancel);
        tvBtnCancel.setOnClickListener(this);
        findViewById(R.id.tv_dialog_base_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the callback, so a listener that opens another dialog does so
        // after this one is gone; with a null listener, a click only closes the dialog.
        dismiss();
        if (mListener != null) {
            if (v.getId() == R.id.tv_dialog_base_sure) {
                mListener.onYes();
            } else {
                mListener.onNo();
            }
        }
    }
}
