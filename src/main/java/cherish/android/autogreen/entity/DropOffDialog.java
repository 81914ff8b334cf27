/*
 * Confirmation dialog with two buttons. The constructor inflates the layout and registers the
 * dialog itself as the click handler for both buttons. onClick then forwards each tap to the
 * listener set through setonDropOffclick, and taps are ignored until a listener is set.
 */
package cherish.android.autogreen.entity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import cherish.android.autogreen.R;

/**
 * 还车确认对话框：确认还车，或联系客服。
 */
public class DropOffDialog extends Dialog implements View.OnClickListener {

    private OnBtnOkCLick mListener;

    public DropOffDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.drop_off_dialog);
        findViewById(R.id.btn_drop_off).setOnClickListener(this);
        findViewById(R.id.btn_dropoff).setOnClickListener(this);
    }

    public void setonDropOffclick(OnBtnOkCLick listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        // btn_drop_off goes to the confirm callback and btn_dropoff to the call callback. The two
        // ids differ only by an underscore, so mixing them up swaps the actions.
        if (id == R.id.btn_drop_off) {
            mListener.OnBtnOkClick();
        } else if (id == R.id.btn_dropoff) {
            mListener.onCallClick();
        }
    }

    /**
     * 两个按钮的回调；对话框本身不关闭，由调用方决定。
     */
    public interface OnBtnOkCLick {

        void OnBtnOkClick();

        void onCallClick();
    }
}
