/*
 * Search screen for charging piles, filtered by a keyword, an area and a brand. The keyword comes
 * from the text field, and area and brand come from drop-down popups filled from the app config.
 * getPars turns these fields plus the caller's coordinates into the request parameters. Each
 * search or popup pick updates the fields before calling newData() and showing a loading dialog,
 * which onSuccess/onFailure close. The last picked popup positions are kept in SpfUtils under
 * "mAreaPostion" and "mBrandPostion" so a reopened popup highlights the previous choice, and
 * onDestroy resets both to 0.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.entity.AreaConfig;
import cherish.android.autogreen.entity.IdNameEntity;
import cherish.android.autogreen.ui.adapter.BrandListAdapter;
import cherish.android.autogreen.ui.adapter.CityListAdapter;
import cherish.android.autogreen.ui.viewbinder.SearchPileViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;
import com.tordavia.android2.base.util.SpfUtils;

import java.util.List;

public class SearchPileActivity extends BaseListActivity {

	private EditText etAddress;

	private TextView tvSearch;

	private View viewArea;
	private View viewBrand;

	private TextView tvArea;
	private TextView tvBrand;

	private ImageView ivArea;
	private ImageView ivBrand;

	private TextView tvNodata;
	private ListView listView;
	private View llLeft;

	/**
	 * Area and brand choices shown in the two popups, taken from the app config in
	 * initContentView.
	 */
	private List<AreaConfig> mAreas;
	private List<IdNameEntity> mBrandList;

	/**
	 * Ids sent as zoneId and brandId; they default to the first area and first brand until a popup
	 * item is picked.
	 */
	private int mAreaId;
	private int mBrandId;
	private String mAddress = "";

	/**
	 * Indexes of the last picked popup rows, used to scroll to and highlight that row when the
	 * popup opens again.
	 */
	private int mAreaPostion = 0;
	private int mBrandPostion = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_search_pile);
		initView();
		// Stores the empty keyword at start so a value left under "search_key_pile" by an earlier
		// visit does not carry over.
		SpfUtils.saveString(this, "search_key_pile", mAddress);
	}

	private void initView() {
		listView = (ListView) contentView.findViewById(R.id.listview_left);
		etAddress = (EditText) findViewById(R.id.et_address);
		tvSearch = (TextView) findViewById(R.id.tv_search);
		tvSearch.setOnClickListener(this);

		viewArea = findViewById(R.id.ll_area);
		viewArea.setOnClickListener(this);

		viewBrand = findViewById(R.id.ll_brand);
		viewBrand.setOnClickListener(this);

		ivArea = (ImageView) findViewById(R.id.iv_area);
		ivBrand = (ImageView) findViewById(R.id.iv_brand);

		tvArea = (TextView) findViewById(R.id.tv_area);
		tvBrand = (TextView) findViewById(R.id.tv_brand);
		tvBrand.setText("品牌");

		llLeft = findViewById(R.id.ll_left);
		tvNodata = (TextView) findViewById(R.id.tv_nodata);
		ivArea.setBackgroundResource(R.drawable.dot_search_down_arrow);
		ivBrand.setBackgroundResource(R.drawable.dot_search_down_arrow);
	}

	@Override
	protected void initContentView(View contentView) {
		// Both lists need at least one entry: get(0) on an empty list throws, since the first
		// entry is the default filter.
		mAreas = AppContext.getInstance().getConfig().getAreas();
		mAreaId = AppContext.getInstance().getConfig().getAreas().get(0)
				.getId();

		mBrandList = AppContext.getInstance().getConfig().getBrand();
		mBrandId = AppContext.getInstance().getConfig().getBrand().get(0)
				.getId();

		System.out.println("mBrandId" + mBrandId);

		init(contentView, R.id.api_pile_charge_search_list);
	}

	@Override
	protected AutoloadListAdapter getAdapter() {
		AutoloadListAdapter adapter = new AutoloadListAdapter(mContext,
				R.layout.item_dot_address, this);
		adapter.setViewBinder(new SearchPileViewBinder(this));
		return adapter;
	}

	@Override
	protected Bundle getPars() {
		Bundle params = new Bundle();
		Intent intent = super.getIntent();

		// Coordinates come from the launching intent and become 0 when the caller passed none.
		double longitude = intent.getDoubleExtra("longitude", 0);
		double latitude = intent.getDoubleExtra("latitude", 0);
		params.putDouble("latitude", latitude);
		params.putDouble("longitude", longitude);
		params.putString("keyword", mAddress);
		params.putInt("zoneId", mAreaId);
		params.putInt("brandId", mBrandId);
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
		return R.string.pile_search_titile;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Positions are reloaded from preferences on every click, so both popups open on the rows
		// saved by the last pick.
		mAreaPostion = SpfUtils.getInt(this, "mAreaPostion");
		mBrandPostion = SpfUtils.getInt(this, "mBrandPostion");
		if (v.getId() == tvSearch.getId()) {
			mAddress = etAddress.getText().toString();
			// An empty keyword still overwrites the saved keyword but does not reload the list;
			// the user only gets a prompt.
			if (TextUtils.isEmpty(mAddress)) {
				SpfUtils.saveString(this, "search_key_pile", mAddress);
				Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
			} else {
				SpfUtils.saveString(this, "search_key_pile", mAddress);
				newData();
				showLoadingDialog();
			}
		} else if (v.getId() == R.id.ll_area) {
			showAreaPopupWindow(v);

			// The filter just tapped turns green with the pressed arrow, and the other filter goes
			// back to the normal colour.
			tvArea.setTextColor(getResources().getColor(R.color.green));
			ivArea.setBackgroundResource(R.drawable.dot_search_down_arrow_p);

			tvBrand.setTextColor(getResources().getColor(R.color.text_normal));
			ivBrand.setBackgroundResource(R.drawable.dot_search_down_arrow);

		} else if (v.getId() == R.id.ll_brand) {
			showBrandPopupWindow(v);
			tvArea.setTextColor(getResources().getColor(R.color.text_normal));
			ivArea.setBackgroundResource(R.drawable.dot_search_down_arrow);

			tvBrand.setTextColor(getResources().getColor(R.color.green));
			ivBrand.setBackgroundResource(R.drawable.dot_search_down_arrow_p);
		}
	}

	private void showAreaPopupWindow(View view) {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.item_search_pile_brand, null);
		// The popup is created focusable and accepts outside touches, so it takes input while
		// shown and can be dismissed by tapping elsewhere.
		final PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ListView listView = (ListView) contentView
				.findViewById(R.id.listview);
		final CityListAdapter adapter = new CityListAdapter(this, mAreas);
		listView.setAdapter(adapter);
		// Restores the saved pick, e.g. a saved position of 2 scrolls to and highlights the third
		// area.
		listView.setSelection(mAreaPostion);
		adapter.changeSelected(mAreaPostion);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AreaConfig entity = (AreaConfig) parent
						.getItemAtPosition(position);
				adapter.changeSelected(position);
				mAreaId = entity.getId();
				// The keyword is read from the field again, so the reload uses whatever text is
				// typed even if Search was never pressed.
				mAddress = etAddress.getText().toString();
				SpfUtils.saveString(SearchPileActivity.this, "search_key_pile", mAddress);

				// mAreaId and mAddress are set first because getPars builds the request from them.
				newData();
				showLoadingDialog();

				// The position is kept in memory and in preferences, since onClick reloads it from
				// preferences before the next popup opens.
				mAreaPostion = position;
				SpfUtils.saveInt(SearchPileActivity.this, "mAreaPostion",
						mAreaPostion);
				tvArea.setText(entity.getDescp());
				popupWindow.dismiss();
			}
		});
		// Keeps the highlight in step when a row is selected without a tap, e.g. from a keyboard.
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.changeSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.carlist_popup_bg));
		popupWindow.showAsDropDown(view);
	}

	private void showBrandPopupWindow(View view) {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.item_search_pile_brand, null);
		final PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ListView listView = (ListView) contentView
				.findViewById(R.id.listview);
		// Same flow as the area popup, but it sets the brand id and shows the brand name instead
		// of the area description.
		final BrandListAdapter adapter = new BrandListAdapter(this,
				mBrandList);
		listView.setAdapter(adapter);
		listView.setSelection(mBrandPostion);
		adapter.changeSelected(mBrandPostion);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				IdNameEntity entity = (IdNameEntity) parent
						.getItemAtPosition(position);
				adapter.changeSelected(position);
				mBrandId = entity.getId();

				mAddress = etAddress.getText().toString();
				SpfUtils.saveString(SearchPileActivity.this, "search_key_pile", mAddress);
				tvBrand.setText(entity.getName());

				newData();
				showLoadingDialog();
				mBrandPostion = position;
				SpfUtils.saveInt(SearchPileActivity.this, "mBrandPostion",
						mBrandPostion);
				popupWindow.dismiss();
			}
		});
		listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				adapter.changeSelected(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		popupWindow.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.ic_blank));
		popupWindow.showAsDropDown(view);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the saved popup positions so the next visit starts with the first row
		// highlighted.
		SpfUtils.saveInt(this, "mAreaPostion", 0);
		SpfUtils.saveInt(this, "mBrandPostion", 0);
	}

	@Override
	public void finish() {
		super.finish();
		// Every close, including Back, uses this slide animation, because onBackPressed goes
		// through finish().
		overridePendingTransition(R.anim.slide_in_from_right_half,
				R.anim.slide_out_to_left_common);
	}

	@Override
	public void onBackPressed() {
		finish();
	}
}
