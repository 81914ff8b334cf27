/*
 * A dialog with one text field and one button that hands the trimmed text to a registered
 * listener. Its content view is inflated and wired in init.
 */
package cherish.android.autogreen.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cherish.android.autogreen.R;

/**
 * 输入优惠码的dialog
 */

public class ItemDialogCoupon extends Dialog {

    private View customView;

    private Button btn_ok;
    private EditText et_coupon;
    private Context context;
    private OnDialogClick ondialogclick;

    /**
     * This constructor leaves the context field to be set by init, so both constructors end up
     * with the same state.
     */
    public ItemDialogCoupon(Context context) {
        super(context);
        init(context);
    }

    public ItemDialogCoupon(Context context, int theme) {
        super(context, theme);
        this.context = context;
        init(context);
    }

    /**
     * Receives the trimmed text of the field each time the button is pressed.
     */
    public interface OnDialogClick {
        //给后台提交优惠码
        void OnBtnClick(String coupon);
    }

    private void init(Context context) {
        this.context = context;
        customView = LayoutInflater.from(context).inflate(R.layout.item_dialog_coupon, null);
        et_coupon = (EditText) customView.findViewById(R.id.et_conpon);
        btn_ok = (Button) customView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed but not checked, so an empty string can reach the listener.
                // The dialog is not dismissed here; closing it is left to the caller.
                String coupon = et_coupon.getText().toString().trim();
                // Until setOnDialogClick is called, button presses are ignored.
                if (ondialogclick != null){
                    ondialogclick.OnBtnClick(coupon);
                }
            }
        });
        setContentView(customView);
    }

    public void setOnDialogClick(OnDialogClick ondialogclick){
        this.ondialogclick = ondialogclick;
    }
}
