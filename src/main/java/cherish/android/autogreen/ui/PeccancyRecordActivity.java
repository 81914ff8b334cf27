/*
 * Shows a web page whose title and address come from the launching intent's "title" and "link"
 * extras, with a right-menu button that opens the phone dialer. The link is also set as the base
 * class's root URL, and the WebView is only set up and loaded when the link is not empty. Tapping
 * the menu button fills the dialer with the number in R.string.phone_num.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.BaseWebViewActivity;

public class PeccancyRecordActivity extends BaseWebViewActivity implements View.OnClickListener {
    private String mTitle;
    private String mLink;

    private RelativeLayout rlReplacePayFine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras default to null, but getExtras() itself must be non-null, so this screen has
        // to be started with extras.
        mTitle = super.getIntent().getExtras().getString("title", null);
        mLink = super.getIntent().getExtras().getString("link", null);
        super.mRootUrl = mLink;
        // The second layout supplies the right-side menu, where initMenuRightView finds the dial
        // button.
        super.setContentView(R.layout.act_peccancy_record, R.layout.item_dotdetail_rightmenu_withtext);
    }

    @Override
    protected void initContentView(View contentView) {
        super.setMenuTitle(mTitle);
        // A null or empty link skips all WebView setup, leaving only the title.
        if (!TextUtils.isEmpty(mLink)) {
            super.initView(contentView);
            // The hardware layer is applied only above API 18 (JELLY_BEAN_MR2).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            //设置自适应屏幕，两者合用
            mWebSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
            mWebSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            mWebView.loadUrl(mLink);
        }
    }

    @Override
    protected void initMenuRightView(View contentView) {
        super.initMenuRightView(contentView);

        rlReplacePayFine = (RelativeLayout) contentView.findViewById(R.id.rl_replace_pay_fine);
        rlReplacePayFine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on other views do nothing here beyond the base handler above.
        if (v.getId() == rlReplacePayFine.getId()) {
            String phone = getResources().getString(R.string.phone_num);
            // ACTION_DIAL only fills in the number, and the user still places the call, so no call
            // permission is needed.
            Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);
        }
    }
}
