/*
 * Shows a car list loaded from the server near a point given by the starting intent, and lets the
 * user re-sort it from a popup under the right-hand menu item. The intent extras latitude and
 * longitude, 0 when absent, are sent with the sort code through getPars. Choosing a sort stores
 * the code, shows the loading dialog, reloads with newData and relabels the menu item. The loading
 * dialog opened in initContentView and on each sort choice is closed in onSuccess and onFailure.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.viewbinder.CarListViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;

public class CarListActivity extends BaseListActivity implements View.OnClickListener {

	private TextView tvRightMenu;

	/**
	 * Sort code sent as "sortBy": 1, 2 or 3 from the popup entries, starting at 1.
	 */
	private int mSortBy = 1;
	private double mLatitude = 0;
	private double mLongitude = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Two layouts: the list screen and the right menu view set up in initMenuRightView.
		super.setContentView(R.layout.act_carlist,R.layout.item_carlist_rightmenu);
	}

	@Override
	protected void initContentView(View contentView) {
		if (getIntent() != null) {
			mLatitude = getIntent().getDoubleExtra("latitude", 0);
			mLongitude = getIntent().getDoubleExtra("longitude", 0);
		}
		showLoadingDialog();
		// The list is bound to the api_location_carlist request key.
		init(contentView, R.id.api_location_carlist);
	}

	@Override
	protected void initMenuRightView(View rightView) {
		super.initMenuRightView(rightView);
		tvRightMenu = (TextView) rightView.findViewById(R.id.tv_rightmenu);
		tvRightMenu.setOnClickListener(this);
	}

	@Override
	protected Bundle getPars() {
		// A new bundle is built from the current fields on each call, so after a sort choice the
		// next call carries the new code, e.g. sortBy 2 with the intent's coordinates.
		Bundle pars = new Bundle();
		pars.putInt("sortBy", this.mSortBy);
		pars.putDouble("longitude", this.mLongitude);
		pars.putDouble("latitude", this.mLatitude);
		return pars;
	}

	@Override
	protected AutoloadListAdapter getAdapter() {
		// Each row uses item_carlist and is filled by CarListViewBinder.
		AutoloadListAdapter adapter = new AutoloadListAdapter(this, R.layout.item_carlist,this);
		adapter.setViewBinder(new CarListViewBinder(this));
		return adapter;
	}

	@Override
	public void onClick(View v) {
		// super.onClick runs first so inherited clicks still work; only tv_rightmenu opens the
		// popup.
		super.onClick(v);
		if (v.getId() == R.id.tv_rightmenu) {
			this.showPopupWindow(v);
		}
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.carlist;
	}

	/**
	 * 显示菜单
	 * @param view
	 */
	private void showPopupWindow(View view) {
		View contentView = LayoutInflater.from(this).inflate(R.layout.item_carlist_menu, null);
		// A focusable popup sized to its content; with outside touch enabled and a background set
		// below, a tap outside closes it.
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		TextView tv1 = (TextView) contentView.findViewById(R.id.tv_1);
		tv1.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Entry 1 sets code 1 and the label carlist_price; entries 2 and 3 set codes 2 and
				// 3 with carlist_distance and carlist_electricity.
				mSortBy = 1;
				showLoadingDialog();
				CarListActivity.this.newData();
                tvRightMenu.setText(CarListActivity.this.getResources().getString(R.string.carlist_price));
				popupWindow.dismiss();

			}
		});
		TextView tv2 = (TextView) contentView.findViewById(R.id.tv_2);
		tv2.setOnClickListener(new android.view.View.OnClickListener(){

			@Override
			public void onClick(View v) {
				mSortBy = 2;
				showLoadingDialog();
				CarListActivity.this.newData();
                tvRightMenu.setText(CarListActivity.this.getResources().getString(R.string.carlist_distance));
				popupWindow.dismiss();
			}
		});
		TextView tv3 = (TextView) contentView.findViewById(R.id.tv_3);
		tv3.setOnClickListener(new android.view.View.OnClickListener(){

			@Override
			public void onClick(View v) {
				mSortBy = 3;
				showLoadingDialog();
				CarListActivity.this.newData();
                tvRightMenu.setText(CarListActivity.this.getResources().getString(R.string.carlist_electricity));
				popupWindow.dismiss();
			}
		});
		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.carlist_popup_bg));
		// The popup drops below the tapped menu item.
		popupWindow.showAsDropDown(view);
	}

	@Override
	public void onFailure(int funcKey, Bundle params, AppException appe) {
		super.onFailure(funcKey, params, appe);
		closeLoadingProgress();
	}

	@Override
	public void onSuccess(int funcKey, Bundle params, Object data) {
		super.onSuccess(funcKey, params, data);
		closeLoadingProgress();
	}
	
}
