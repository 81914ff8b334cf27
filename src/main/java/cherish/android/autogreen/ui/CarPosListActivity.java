/*
 * Lists car positions loaded from the server relative to a start point passed in the intent, with
 * a two-entry sort popup under the right menu item. The start coordinates come from the extras
 * latitude_startpoint and longitude1_startpoint, 0 when absent. They go both into getPars with the
 * sort code and into CarPosListViewBinder. A sort choice sets mSortBy, shows the loading dialog,
 * reloads with newData and relabels the menu item; onSuccess and onFailure close the dialog, then
 * defer to the base class.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.viewbinder.CarPosListViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;

public class CarPosListActivity extends BaseListActivity implements View.OnClickListener {

	private TextView tvRightMenu;
	
	/**
	 * Sort code sent as "sortBy"; only 1 and 2 can be chosen here.
	 */
	private int mSortBy = 1;
	private double mLatitude;
	private double mLongitude;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_carlist, R.layout.item_carlist_rightmenu);
	}

	@Override
	protected void initContentView(View contentView) {
		// The dialog is shown before data is requested and closed in onSuccess or onFailure.
		showLoadingDialog();
		if (getIntent() != null) {
			mLatitude  = getIntent().getDoubleExtra("latitude_startpoint", 0);
			mLongitude = getIntent().getDoubleExtra("longitude1_startpoint", 0);
		}
		// The list is bound to the api_location_carposlist_item request key.
		init(contentView, R.id.api_location_carposlist_item);
	}
	
	@Override
	protected void initMenuRightView(View rightView) {
		super.initMenuRightView(rightView);
		tvRightMenu = (TextView)rightView.findViewById(R.id.tv_rightmenu);
		// Starts with a fixed label; a sort choice replaces it with the name of the chosen sort.
		tvRightMenu.setText("排序");
		tvRightMenu.setOnClickListener(this);
	}

	@Override
	protected Bundle getPars() {
		// Built fresh from the current fields on each call, e.g. sortBy 1 plus the start point.
		Bundle pars = new Bundle();
		pars.putInt("sortBy", this.mSortBy);
		pars.putDouble("longitude", this.mLongitude);
		pars.putDouble("latitude", this.mLatitude);
		return pars;
	}

	@Override
	protected AutoloadListAdapter getAdapter() {
		AutoloadListAdapter adapter = new AutoloadListAdapter(this, R.layout.item_carposlist, this);
		// The binder receives the start coordinates as they are when the adapter is created.
		adapter.setViewBinder(new CarPosListViewBinder(this, mLatitude, mLongitude));
		return adapter;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_rightmenu) {
			this.showPopupWindow(v);
		}
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.carposlist;
	}
	
	/**
	 * 显示菜单
	 * @param view
	 */
	private void showPopupWindow(View view) {
		// Reuses the car list's menu layout.
		View contentView = LayoutInflater.from(this).inflate(R.layout.item_carlist_menu, null);
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
		tv1.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mSortBy = 1;
				showLoadingDialog();
				CarPosListActivity.this.newData();
                tvRightMenu.setText(CarPosListActivity.this.getResources().getString(R.string.carlist_price));
				popupWindow.dismiss();

			}
		});
		TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
		tv2.setOnClickListener(new android.view.View.OnClickListener(){

			@Override
			public void onClick(View v) {				
				mSortBy = 2;
				showLoadingDialog();
				CarPosListActivity.this.newData();
                tvRightMenu.setText(CarPosListActivity.this.getResources()
						.getString(R.string.carlist_distance));
				popupWindow.dismiss();
			}
		});
		TextView tv3 = (TextView) contentView.findViewById(R.id.tv_3);
		View viewLine2 = contentView.findViewById(R.id.view_lin2);
		// The third entry and its divider view_lin2 are hidden, leaving codes 1 and 2.
		tv3.setVisibility(View.GONE);
		viewLine2.setVisibility(View.GONE);
		
		// With a background set and outside touch enabled, tapping outside closes the popup.
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.carlist_popup_bg));
		popupWindow.showAsDropDown(view);
	}

	@Override
	public void onFailure(int funcKey, Bundle params, AppException appe) {
		closeLoadingProgress();
		super.onFailure(funcKey, params, appe);
	}

	@Override
	public void onSuccess(int funcKey, Bundle params, Object data) {
		closeLoadingProgress();
		super.onSuccess(funcKey, params, data);
	}

}
