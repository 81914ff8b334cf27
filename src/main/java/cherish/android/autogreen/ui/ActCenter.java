/*
 * Shows a static activity-centre page. onCreate sets the layout and the page name, and the title
 * comes from a string resource. initContentView binds nothing, so the screen has no dynamic
 * content.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.ProgressActivity;

/**
 * 活动中心：后台没有活动列表接口，页面只显示“暂无活动”
 */
public class ActCenter extends ProgressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_center);
        mPageName = "活动中心";
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.activity_center;
    }

    @Override
    protected void initContentView(View contentView) {
    }
}
