/*
 * Dialog built from the receipt_dialog layout. Its OK button forwards each tap to a listener set
 * through setonRecepitclick.
 */
package cherish.android.autogreen.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import cherish.android.autogreen.R;

/**
 * 自定义一个对话框。
 */
public class ReceiptDialog extends Dialog {

    private Context context;
    private Button btn_ok;
    private View customView;
    private OnBtnOkCLick onbtnonclick;  //接口回调用于点击事件

    public ReceiptDialog(Context context) {
        super(context);
        init(context);
    }

    public ReceiptDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }


    //初始化数据
    private void init(Context context) {
        // Both constructors come here. The click handler looks up the listener at tap time, so it
        // may be set after construction, and with none set a tap does nothing.
        this.context = context;
        customView = LayoutInflater.from(context).inflate(R.layout.receipt_dialog, null);
        btn_ok = (Button) customView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onbtnonclick != null) {
                    onbtnonclick.OnBtnOkClick();
                }
            }
        });

        setContentView(customView);
    }


    /**
     * Replaces any earlier listener. Passing null makes the OK button inert.
     */
    public void setonRecepitclick(OnBtnOkCLick OnBtnOkClick) {
        this.onbtnonclick = OnBtnOkClick;
    }

    /**
     * 定义一个btnclick的点击事件监听器用于监听btnok的点击事件
     */
    public interface OnBtnOkCLick {
        void OnBtnOkClick();
    }
}
