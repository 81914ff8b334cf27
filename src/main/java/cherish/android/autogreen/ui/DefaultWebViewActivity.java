/*
 * Shows one web page. onCreate reads "link" as the root address, sets the layout, takes the title
 * from "title", and loads the root address in mWebView. Setting up the view is left to the base
 * class's initView.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.BaseWebViewActivity;

/**
 * 通用网页：extra "title" 为标题，"link" 为地址（也是网页的根地址）
 */
public class DefaultWebViewActivity extends BaseWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootUrl = getIntent().getStringExtra("link");
        setContentView(R.layout.act_default_webview);
        setMenuTitle(getIntent().getStringExtra("title"));
        mWebView.loadUrl(mRootUrl);
    }

    @Override
    protected void initContentView(View contentView) {
        initView(contentView);
    }
}
