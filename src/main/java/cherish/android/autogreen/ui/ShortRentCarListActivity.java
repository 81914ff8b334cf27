/*
 * Shows the list of car types for a short rent, loaded from the api_shortrent_cartype_list call
 * that the base list activity runs. It reads the ShortRentUIEntity sent by ShortRentActivity and
 * gives it to the row view binder. A loading dialog opens before the list starts and closes on
 * both success and failure.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.ShortRentUIEntity;
import cherish.android.autogreen.ui.viewbinder.ShortRentCarListViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;

public class ShortRentCarListActivity extends BaseListActivity{
	
	/**
	 * Sort mode sent with each list request; no code here changes it from 1.
	 */
	private int mSortBy = 1; //排序方式
	
	private ShortRentUIEntity entity;
	
	private TextView tvRightMenu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		super.setContentView(R.layout.act_carlist);
		
		if(this.getIntent() != null){
			entity = (ShortRentUIEntity) this.getIntent().getSerializableExtra("entity");
		}
		
	}

	@Override
	protected void initContentView(View contentView) {
		
		// Opens the dialog before init starts the request; onSuccess and onFailure both close it.
		showLoadingDialog();
		
		super.init(contentView, R.id.api_shortrent_cartype_list);
		
	}
	
	@Override
	protected Bundle getPars() {
		Bundle pars = new Bundle();
		// The only request parameter is the sort mode, under the key "sortBy".
		pars.putInt("sortBy", mSortBy);
		return pars;
	}

	@Override
	protected AutoloadListAdapter getAdapter() {
		
		AutoloadListAdapter adapter = new AutoloadListAdapter(this, R.layout.item_shortrent_carlist, this);
		
		if(this.getIntent() != null){
			// Reads the extra again here rather than using the field, so the binder gets the
			// entity that the confirm step passed.
			entity = (ShortRentUIEntity) this.getIntent().getSerializableExtra("entity");
		}
		
		
		adapter.setViewBinder(new ShortRentCarListViewBinder(this, entity));
		
		return adapter;
	}
	
	@Override
	protected int getMenuTitleResId() {
		return R.string.shortrent_cartype_list;
	}
	
	
	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
		super.onFailure(funcKey, bundle, appe);
		closeLoadingProgress();
	}
	
	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		super.onSuccess(funcKey, bundle, data);
		closeLoadingProgress();
	}
	
	
}
