/*
 * Provides a result list searched by keyword, area and charge type. The keyword, the area id and
 * the charge flag are the shared state. Each search tap or popup pick updates them and then calls
 * newData(). getPars packs them with the launch intent's coordinates into the request Bundle. Area
 * and charge-type picks are made in drop-down popups; their row indexes are stored in SpfUtils,
 * read back at the start of every onClick, and reset to 0 in onDestroy.
 */
package cherish.android.autogreen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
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
import cherish.android.autogreen.ui.viewbinder.SearchCarPosViewBinder;

import com.tordavia.android2.AppException;
import com.tordavia.android2.base.adapter.AutoloadListAdapter;
import com.tordavia.android2.base.ui.BaseListActivity;
import com.tordavia.android2.base.util.SpfUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCarPosActivity extends BaseListActivity {
	private ListView listView;
	private EditText etAddress;
	private TextView tvSearch;
	private TextView tvNodata;
	private View viewArea;
	private View viewBrand;
	private List<AreaConfig> mAreas;
	private TextView tvArea;
	private TextView tvBrand;
	private ImageView ivArea;
	private ImageView ivBrand;
	private View llLeft;
	/**
	 * Charge-type options built in initContentView: ids 1, 2 and 3 sit at positions 0, 1 and 2.
	 */
	private List<IdNameEntity> mChargeFlagList = new ArrayList<IdNameEntity>();
	private int mAreaId;
	/**
	 * Sent as chargeFlag; it starts at 1, the id of the first option.
	 */
	private int mChargeFlag;// 1全部 2计费 3免费
	/**
	 * Keyword sent with each request; it stays empty until the search button or a popup pick
	 * copies the edit text into it.
	 */
	private String mAddress = "";
	
	/**
	 * Row indexes of the current area and charge-type picks, used to preselect popup rows; they
	 * are reloaded from SpfUtils at the start of every onClick.
	 */
	private int mAreaPosition = 0;
	private int mChargeFlagPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.act_search_pile);
		initView();
		// Stores the still-empty keyword under search_key_pile, so a value saved by an earlier
		// visit is cleared when the screen opens.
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
		tvBrand.setText("是否收费");

		llLeft = findViewById(R.id.ll_left);
		tvNodata = (TextView) findViewById(R.id.tv_nodata);
		ivArea.setBackgroundResource(R.drawable.dot_search_down_arrow);
		ivBrand.setBackgroundResource(R.drawable.dot_search_down_arrow);

	}

	@Override
	protected void initContentView(View contentView) {
		// Needs at least one configured area, because get(0) on an empty list throws
		// IndexOutOfBoundsException; the first area's id becomes the default zone filter.
		mAreas = AppContext.getInstance().getConfig().getAreas();
		mAreaId = AppContext.getInstance().getConfig().getAreas().get(0).getId();

		// Position i gets id i + 1 with a matching label, so the default case is never reached.
		for (int i = 0; i < 3; i++) {
			IdNameEntity entity = new IdNameEntity();
			entity.setId(i + 1);
			switch (i + 1) {
			case 1:
				entity.setName("全部");
				break;
			case 2:
				entity.setName("收费");
				break;
			case 3:
				entity.setName("免费");
				break;
			default:
				break;
			}
			mChargeFlagList.add(entity);
		}
		mChargeFlag = mChargeFlagList.get(0).getId();

		// Called after mAreas, mAreaId and mChargeFlag hold their defaults, so the fields getPars
		// reads are already set when init runs.
		init(contentView, R.id.api_carpos_search_list);

	}

	@Override
	protected AutoloadListAdapter getAdapter() {
		AutoloadListAdapter adapter = new AutoloadListAdapter(mContext,
				R.layout.item_dot_address, this);
		adapter.setViewBinder(new SearchCarPosViewBinder(SearchCarPosActivity.this));
		return adapter;
	}


	@Override
	protected Bundle getPars() {
		Bundle params = new Bundle();
		Intent intent = super.getIntent();
		double longitude = intent.getDoubleExtra("longitude", 0.0d);
		double latitude = intent.getDoubleExtra("latitude", 0.0d);
		params.putDouble("latitude", latitude);
		params.putDouble("longitude", longitude);
		params.putString("keyword", mAddress);
		params.putInt("zoneId", mAreaId);
		params.putInt("chargeFlag", mChargeFlag);
		return params;
	}

	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
		super.onFailure(funcKey, bundle, appe);
		// Closes the progress that showLoadingDialog opens after each reload; onSuccess below does
		// the same.
		closeLoadingProgress();
	}

	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		super.onSuccess(funcKey, bundle, data);

		closeLoadingProgress();
	}

	@Override
	protected int getMenuTitleResId() {
		return R.string.location_search_carpos;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Both indexes are reloaded before any branch runs, so a popup opened by this click
		// preselects the row saved by the last pick.
		mAreaPosition = SpfUtils.getInt(this, "mAreaPostion1");
		mChargeFlagPosition = SpfUtils.getInt(this, "mBrandPostion1");
		if (v.getId() == tvSearch.getId()) {
			mAddress = etAddress.getText().toString();
			// An empty keyword is still saved but starts no reload; only the toast is shown.
			if (TextUtils.isEmpty(mAddress)) {
				SpfUtils.saveString(this, "search_key_pile", mAddress);
				Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
			} else {
				SpfUtils.saveString(this, "search_key_pile", mAddress);
				// newData() runs only after mAddress holds the new keyword, so the request carries
				// it.
				newData();
				showLoadingDialog();
			}
		} else if (v.getId() == R.id.ll_area) {
			// Highlights the area header with green text and the pressed arrow, and resets the
			// charge header to its normal style; the ll_brand branch does the reverse.
			showAreaPopupWindow(v);
			tvArea.setTextColor(getResources().getColor(R.color.green));
			ivArea.setBackgroundResource(R.drawable.dot_search_down_arrow_p);

			tvBrand.setTextColor(getResources().getColor(R.color.text_normal));
			ivBrand.setBackgroundResource(R.drawable.dot_search_down_arrow);

		} else if (v.getId() == R.id.ll_brand) {
			showChargeFlagPopupWindow(v);
			tvArea.setTextColor(getResources().getColor(R.color.text_normal));
			ivArea.setBackgroundResource(R.drawable.dot_search_down_arrow);
			tvBrand.setTextColor(getResources().getColor(R.color.green));
			ivBrand.setBackgroundResource(R.drawable.dot_search_down_arrow_p);
		}
	}

	/**
	 * Shows the area choices in a drop-down anchored under the tapped header. A row tap sets the
	 * zone id and copies the keyword from the edit text. It then shows the area's description in
	 * the header, reloads the list, and saves the row index before the popup closes.
	 */
	private void showAreaPopupWindow(View view) {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.item_search_pile_brand, null);
		PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ListView listView = (ListView) contentView
				.findViewById(R.id.listview);
		final CityListAdapter adapter = new CityListAdapter(this, mAreas);
		listView.setAdapter(adapter);

		// Scrolls to and marks the row whose index onClick just read from SpfUtils.
		listView.setSelection(mAreaPosition);
		adapter.changeSelected(mAreaPosition);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AreaConfig entity = (AreaConfig) parent
						.getItemAtPosition(position);
				adapter.changeSelected(position);
				mAreaId = entity.getId();
				// The edit text is read again, so a keyword typed but not yet searched is applied
				// with the new area, even when it is empty.
				mAddress = etAddress.getText().toString();
				SpfUtils.saveString(SearchCarPosActivity.this, "search_key_pile", mAddress);
				tvArea.setText(entity.getDescp());
				newData();
				showLoadingDialog();
				
				// Saved so that the next onClick restores it into mAreaPosition.
				mAreaPosition = position;
				SpfUtils.saveInt(SearchCarPosActivity.this, "mAreaPostion1", mAreaPosition);
				
				popupWindow.dismiss();
			}
		});
		// Keyboard or trackball selection only moves the highlight; filters and requests change
		// only when a row is clicked.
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


		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.carlist_popup_bg));
		popupWindow.showAsDropDown(view);
	}

	/**
	 * Charge-type drop-down; same flow as showAreaPopupWindow but over mChargeFlagList, writing
	 * mChargeFlag and mChargeFlagPosition.
	 */
	private void showChargeFlagPopupWindow(View view) {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.item_search_pile_brand, null);
		PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		ListView listView = (ListView) contentView
				.findViewById(R.id.listview);
		final BrandListAdapter adapter = new BrandListAdapter(this, mChargeFlagList);
		listView.setAdapter(adapter);

		listView.setSelection(mChargeFlagPosition);
		adapter.changeSelected(mChargeFlagPosition);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				IdNameEntity entity = (IdNameEntity) parent
						.getItemAtPosition(position);
				adapter.changeSelected(position);
				mChargeFlag = entity.getId();
				mAddress = etAddress.getText().toString();
				SpfUtils.saveString(SearchCarPosActivity.this, "search_key_pile", mAddress);
				tvBrand.setText(entity.getName());
				newData();
				showLoadingDialog();
				
				mChargeFlagPosition = position;
				// Saved under mBrandPostion1, the key that onClick reads back into
				// mChargeFlagPosition.
				SpfUtils.saveInt(SearchCarPosActivity.this, "mBrandPostion1", mChargeFlagPosition);
				
				popupWindow.dismiss();
			}
		});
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


		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.carlist_popup_bg));
		popupWindow.showAsDropDown(view);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resetting both stored indexes to 0 makes the next opening of this screen preselect the
		// first area and the first charge type, matching the defaults from initContentView.
		SpfUtils.saveInt(this, "mAreaPostion1", 0);
		SpfUtils.saveInt(this, "mBrandPostion1", 0);
	}
	
	
	@Override
	public void finish() {
		super.finish();
		// Plays the slide animations whenever the screen closes.
		overridePendingTransition(R.anim.slide_in_from_right_half, R.anim.slide_out_to_left_common);
	}
	@Override
	public void onBackPressed() {
		// Routing back presses through finish() applies the same transition.
		finish();
	}

}
