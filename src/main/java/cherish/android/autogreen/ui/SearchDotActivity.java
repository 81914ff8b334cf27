/*
 * Shows a result list searched by keyword and area, with the areas in an inline list rather than a
 * popup. onCreate fills that list from the configured areas and uses the first area as the
 * default. A row click or a non-empty search tap copies the keyword into mAddress, stores it under
 * search_key and calls newData(). getPars sends those values with the launch intent's coordinates,
 * and both request callbacks close the loading progress.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.AreaConfig;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.ui.adapter.CityListAdapter;
import cherish.android.autogreen.ui.viewbinder.SearchDotViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;
import com.tordavia.android2.base.util.SpfUtils;

import java.util.List;

public class SearchDotActivity extends BaseListActivity {
	private ListView listView;
	private EditText etAddress;
	private TextView tvSearch;
	private TextView tvCityName;
	private List<AreaConfig> mAreas;
	private int mAreaId;
	private String mAddress = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_search_dot);
		initView();
		// Clears any keyword saved under search_key by an earlier visit, since mAddress is still
		// empty at this point.
		SpfUtils.saveString(this, "search_key", mAddress);
		
		mAreas = AppContext.getInstance().getConfig().getAreas();
		// Needs at least one configured area; the first area's id is the filter until a row is
		// clicked.
		mAreaId = AppContext.getInstance().getConfig().getAreas().get(0).getId();
		final CityListAdapter adapter = new CityListAdapter(this, mAreas);
		listView.setAdapter(adapter);

		// 设置默认选项
		listView.setSelection(0);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AreaConfig entity = (AreaConfig) parent
						.getItemAtPosition(position);
				adapter.changeSelected(position);
				mAreaId = entity.getId();
				// A row click reloads with the current edit text even when it is empty, unlike the
				// search button.
				mAddress = etAddress.getText().toString();
				SpfUtils.saveString(SearchDotActivity.this, "search_key", mAddress);
				newData();
			}
		});
		// Keyboard selection only updates the highlight and sends no request.
		listView.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.changeSelected(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	private void initView() {
		listView = (ListView) contentView.findViewById(R.id.listview_left);
		etAddress = (EditText) findViewById(R.id.et_address);
		tvSearch = (TextView) findViewById(R.id.tv_search);
		tvCityName = (TextView) findViewById(R.id.tv_city_name);
		tvSearch.setOnClickListener(this);
		// The header shows the city name that LocationHelper holds when the view is built.
		String cityName = LocationHelper.getInstance().getCityName();
		tvCityName.setText(cityName);
	}

	@Override
	protected void initContentView(View contentView) {
		init(contentView, R.id.api_search_dot_address);
	}

	@Override
	protected AutoloadListAdapter getAdapter() {
		AutoloadListAdapter adapter = new AutoloadListAdapter(mContext,
				R.layout.item_dot_address, this);
		adapter.setViewBinder(new SearchDotViewBinder(SearchDotActivity.this));
		return adapter;
	}

	@Override
	protected Bundle getPars() {
		Bundle params = new Bundle();
		Intent intent = super.getIntent();
		double longitude = intent.getDoubleExtra("longitude", 0d);
		double latitude = intent.getDoubleExtra("latitude", 0d);
		params.putDouble("latitude", latitude);
		params.putDouble("longitude", longitude);
		params.putString("name", mAddress);
		params.putInt("areaId", mAreaId);
		return params;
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

	@Override
	protected int getMenuTitleResId() {
		return R.string.search_dot_title;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == tvSearch.getId()) {
			mAddress = etAddress.getText().toString();
			// Empty input saves the empty keyword and shows a toast without reloading.
			if (TextUtils.isEmpty(mAddress)) {
				SpfUtils.saveString(this, "search_key", mAddress);
				Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
			} else {
				SpfUtils.saveString(this, "search_key", mAddress);
				newData();
			}
		}
	}

	
	@Override
	public void finish() {
		super.finish();
		// Plays the slide transition on close; onBackPressed below routes through here too.
		overridePendingTransition(R.anim.slide_in_from_right_half, R.anim.slide_out_to_left_common);
	}
	@Override
	public void onBackPressed() {
		finish();
	}

}
