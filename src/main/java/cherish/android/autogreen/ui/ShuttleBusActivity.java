/*
 * Shows a paged list loaded through BaseListActivity under the more_shuttle_bus title.
 * initContentView shows a loading dialog and hands the list to the base class with the
 * api_carselection request key. getPars supplies the sortBy parameter, and getAdapter builds an
 * AutoloadListAdapter whose items are bound by ShuttleBusViewBinder. The right-menu text opens a
 * web page of group-buy notes. Both request callbacks close the loading dialog after the base
 * class has handled the result.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.viewbinder.ShuttleBusViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;

/**
 * 拼车/团购
 */
public class ShuttleBusActivity extends BaseListActivity {

    private TextView tvRightMenu;

    /**
     * Sent as sortBy on every list request; nothing in this class changes it from 1.
     */
    private int mSortBy =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.act_shuttlebus_list,R.layout.widget_remote_right_view);
    }

    @Override
    protected void initContentView(View contentView) {
        // Shown before init starts the first load, and closed in onSuccess or onFailure.
        showLoadingDialog();
        init(contentView,R.id.api_carselection);
    }

    @Override
    protected void initMenuRightView(View rightView) {
        super.initMenuRightView(rightView);
        tvRightMenu = (TextView)rightView.findViewById(R.id.tv_remote_right_view);
        tvRightMenu.setOnClickListener(this);
        tvRightMenu.setText(getResources().getString(R.string.more_shuttle_bus_group_purchase));
    }

    @Override
    protected Bundle getPars() {
        // A fresh bundle on each call, so each request carries the current mSortBy.
        Bundle pars=new Bundle();
        pars.putInt("sortBy",mSortBy);
        return pars;
    }

    @Override
    protected AutoloadListAdapter getAdapter() {
        // This activity is passed as the adapter's third argument, and each item row uses the
        // item_shuttlebus layout.
        AutoloadListAdapter adapter = new AutoloadListAdapter(this, R.layout.item_shuttlebus, this);
        adapter.setViewBinder(new ShuttleBusViewBinder(this));
        return adapter;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the right-menu text is handled here; other clicks are left to the base class.
        if (view.getId() == R.id.tv_remote_right_view) {
            Intent intent = new Intent(this, DefaultWebViewActivity.class);
            intent.putExtra("title", getString(R.string.more_shuttle_bus_group_purchase));
            intent.putExtra("link", ApiHelper.getUrl(this, R.id.api_h5_groupbuy_notice));
            super.startActivity(intent);
        }
    }

    @Override
    protected int getMenuTitleResId() {
        return R.string.more_shuttle_bus;
    }

    @Override
    public void onFailure(int funcKey, Bundle pars, AppException error) {
        super.onFailure(funcKey, pars, error);
        // The base class handles the failure first, then the loading dialog is closed.
        closeLoadingProgress();
    }

    @Override
    public void onSuccess(int funcKey, Bundle pars, Object result) {
        super.onSuccess(funcKey, pars, result);
        closeLoadingProgress();
    }
}
