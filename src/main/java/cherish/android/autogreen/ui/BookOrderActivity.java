/*
 * Shows the book-order layout, in which tapping the confirm title opens RemoteControlActivity.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.ProgressActivity;

public class BookOrderActivity extends ProgressActivity implements View.OnClickListener {
    private TextView tvCarType;
    private TextView tvCarNumber;
    private TextView tvShopMessage;
    private TextView tvRealTimeCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_book_order);
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.find_password_back;
    }

    @Override
    protected void initContentView(View contentView) {
        // This is the only view given this listener, so onClick does not check which view was
        // tapped.
        contentView.findViewById(R.id.book_order_make_sure_title).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each click opens RemoteControlActivity, and this screen stays in the back stack.
        super.startActivity(RemoteControlActivity.class);
    }

}
