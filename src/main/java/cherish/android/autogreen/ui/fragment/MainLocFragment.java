/*
 * Hosts three pages in a pager: the map of service points, the send-car page and the reserve page.
 * A horizontal menu switches between them by recoloring the chosen tab, moving the pager, swapping
 * the top location bar for the plain toolbar and setting the title. Header search and filter
 * buttons call into the map page only while that page is visible. A city popup is filled from the
 * app config, taken from memory or else from the JSON cached in shared preferences. Picking a city
 * requests a new config; on success the config and location are cached, a SwitchCityEvent is
 * posted, push is resumed and the map page reloads its points.
 */
package cherish.android.autogreen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cherish.android.autogreen.ApiHelper;
import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.animator.AnimatorHelper;
import cherish.android.autogreen.animator.Priority;
import cherish.android.autogreen.entity.ConfigCityEntity;
import cherish.android.autogreen.entity.ConfigEntity;
import cherish.android.autogreen.event.SwitchCityEvent;
import cherish.android.autogreen.jpush.JPushHelper;
import cherish.android.autogreen.location.LocationHelper;
import cherish.android.autogreen.utils.DensityUtils;
import cherish.android.autogreen.widget.ListPopupWindow;
import cherish.android.autogreen.widget.UnFlipableViewpager;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.AppException;
import com.tordavia.android2.base.net.callback.DataCallback;
import com.tordavia.android2.base.ui.fragment.ProgressFragment;
import com.tordavia.android2.base.util.SpfUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainLocFragment extends ProgressFragment implements View.OnClickListener,
		MainLocSubFragment.MainLocSubFragCallBack, ListPopupWindow.ListPopupListener, DataCallback {

	/**
	 * Given to the pager's setScrollDuration in initUI, so it governs the animated setCurrentItem
	 * calls made when a menu tab is tapped.
	 */
	private static final int L_VP_SCROLL_DURING = 340;

	/**
	 * Sizes the fragments array and the offscreen page limit; each INDEX_TAB_ value is both an
	 * array slot and a pager position, because getItem returns fragments[position].
	 */
	private final int TAB_NUM = 3;
	private final int INDEX_TAB_LOC = 0;
	private final int INDEX_TAB_SEND_CAR = 1;
	private final int INDEX_TAB_SEND_YOU = 2;

	private UnFlipableViewpager vp;
	private HorizontalScrollView hozMenu;

	private TextView tvTitle;
	private TextView hozMenuDots;
	private TextView hozMenuSendCar;
	private TextView hozMenuSendYou;

	private TextView tvMainLocTitle;

	// 控制上部locbar与toolbar的交替显示
	private RelativeLayout rlTop;
	private RelativeLayout rlTool;

	/**
	 * Filled once in onCreate and handed to the adapter, so the same page instances live for the
	 * whole fragment even when its view is rebuilt.
	 */
	private Fragment[] fragments = new Fragment[TAB_NUM];
	private FragmentPagerAdapter adapter;

	/**
	 * Starts at INDEX_TAB_LOC to match vp.setCurrentItem(0). Tapping the map tab while it is
	 * selected opens or closes the drop-down; the other tabs only hide it.
	 */
	private int nowIndex = 0;

	/**
	 * Slot 0 holds the unselected tab color and slot 1 the selected one; both are read from
	 * resources in onCreate.
	 */
	private int[] hozMenuColor = new int[2];

	// 城市选择弹窗
	private ListPopupWindow listPopupWindow;
	/**
	 * Kept in the same order as the popup's text list, so the position passed to choose indexes
	 * straight into this list.
	 */
	private ArrayList<ConfigCityEntity> cities = new ArrayList<ConfigCityEntity>();
	/**
	 * Drop-down panel that showOuterMenu makes visible and hideOuterMenu sets to GONE.
	 */
	private View llDropDownLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Unregistered in onDestroy, like MainLoginFragment.
		EventBus.getDefault().register(this);

		// Slot INDEX_TAB_LOC must stay a MainLocSubFragment, because onClick, hideOuterMenu and
		// onSuccess cast it to that type.
		fragments[INDEX_TAB_LOC] = new MainLocSubFragment();
		fragments[INDEX_TAB_SEND_CAR] = new MainLocSendCarSubFragment();
		fragments[INDEX_TAB_SEND_YOU] = new MainLocSendYouSubFragment();

		hozMenuColor[0] = this.getResources().getColor(R.color.color_hoz_menu_unchecked);
		hozMenuColor[1] = this.getResources().getColor(R.color.deep_green);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Every view field stays null until here. initUI must run before initViewPager, because
		// initUI is where vp is found.
		super.setContentView(R.layout.frag_main_loc);
		super.setContentShown(true);

		View v = super.getContentView();
		initUI(v);
		initViewPager();

		// When the location has no city name (null or empty), the title falls back to the literal
		// default, the same one onSuccess restores.
		String city = LocationHelper.getInstance().getLocation().getCityName();
		tvMainLocTitle.setText(TextUtils.isEmpty(city) ? "上海市" : city);
		generateCities();
	}

	/**
	 * 初始化城市列表
	 */
	private void generateCities() {
		ConfigEntity configEntity = AppContext.getInstance().getConfig();

		// If neither the in-memory config nor the cached "appConfig" JSON exists, tmp is an empty
		// list and the popup opens with no entries.
		if (configEntity == null) {
			String jsonConfig = SpfUtils.getString(mContext, "appConfig");
			if (!TextUtils.isEmpty(jsonConfig)) {
				configEntity = JSON.parseObject(jsonConfig, ConfigEntity.class);
			}
		}

		ArrayList<ConfigCityEntity> tmp = configEntity != null ? configEntity.getCitys() : new ArrayList<ConfigCityEntity>();
		// Cleared first: the view is made again when the page comes back, and addAll appends.
		cities.clear();
		cities.addAll(tmp);
		List<String> list = new ArrayList<String>();
		for (ConfigCityEntity city : cities)
			list.add(city.getDescp());
		// A new popup is built on each call; it lists each city's getDescp text in the order of
		// cities.
		listPopupWindow = new ListPopupWindow(mContext, list, this);
		listPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		listPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Subscribe
	public void onEvent(String event) {
	}

	private void initViewPager() {
		// Uses the child fragment manager because the pages are nested inside this fragment;
		// getItem hands back the prebuilt instances rather than creating new ones.
		adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments[position];
			}

			@Override
			public int getCount() {
				return fragments.length;
			}
		};
		vp.setAdapter(adapter);
		// Position 0 matches the starting value of nowIndex, so the first tap on the map tab
		// counts as a tap on the current tab.
		vp.setCurrentItem(0);
	}

	private void initUI(View v) {

		tvTitle = (TextView) v.findViewById(R.id.tv_tool_title);

		rlTop = (RelativeLayout) v.findViewById(R.id.rl_top);
		rlTool = (RelativeLayout) v.findViewById(R.id.rl_tool);

		llDropDownLayout = v.findViewById(R.id.ll_drop_down);
		tvMainLocTitle = (TextView) v.findViewById(R.id.tv_choose);

		vp = (UnFlipableViewpager) v.findViewById(R.id.vp_main_loc);

		hozMenu = (HorizontalScrollView) v.findViewById(R.id.hoz_menu);
		hozMenuDots = (TextView) v.findViewById(R.id.hoz_menu_dots);
		hozMenuSendCar = (TextView) v.findViewById(R.id.hoz_menu_send_car);
		hozMenuSendYou = (TextView) v.findViewById(R.id.hoz_menu_send_you);

		v.findViewById(R.id.rl_search).setOnClickListener(this);
		v.findViewById(R.id.iv_show_list).setOnClickListener(this);
		v.findViewById(R.id.tv_search_all).setOnClickListener(this);
		v.findViewById(R.id.tv_search_car).setOnClickListener(this);
		v.findViewById(R.id.tv_search_electricpile).setOnClickListener(this);
		v.findViewById(R.id.tv_search_carpos).setOnClickListener(this);

		tvMainLocTitle.setOnClickListener(this);

		hozMenuDots.setOnClickListener(this);
		hozMenuSendCar.setOnClickListener(this);
		hozMenuSendYou.setOnClickListener(this);

		vp.setScrollDuration(L_VP_SCROLL_DURING);
		// With a limit equal to TAB_NUM (3), the pager keeps every page alive, whichever tab is
		// showing.
		vp.setOffscreenPageLimit(TAB_NUM);
	}

	@Override
	public void onClick(View v) {
		// Each header button forwards to the map page only when isVisible reports that page as
		// shown; otherwise the tap does nothing.
		if (v.getId() == R.id.rl_search) {
			if (fragments[INDEX_TAB_LOC].isVisible()) {
				((MainLocSubFragment) fragments[INDEX_TAB_LOC]).search();
			}
		} else if (v.getId() == R.id.iv_show_list) {
			if (fragments[INDEX_TAB_LOC].isVisible()) {
				((MainLocSubFragment) fragments[INDEX_TAB_LOC]).showRightCarList();
			}
		} else if (v.getId() == R.id.tv_search_all) {
			if (fragments[INDEX_TAB_LOC].isVisible()) {
				((MainLocSubFragment) fragments[INDEX_TAB_LOC]).searchAllDots();
			}
		} else if(v.getId() == R.id.tv_search_car){
			if(fragments[INDEX_TAB_LOC].isVisible()) {
				((MainLocSubFragment)fragments[INDEX_TAB_LOC]).searchCarDots();
			}
		} else if (v.getId() == R.id.tv_search_electricpile) {
			if (fragments[INDEX_TAB_LOC].isVisible()) {
				((MainLocSubFragment) fragments[INDEX_TAB_LOC]).searchElectricPile();
			}
		} else if (v.getId() == R.id.tv_search_carpos) {
			if (fragments[INDEX_TAB_LOC].isVisible()) {
				((MainLocSubFragment) fragments[INDEX_TAB_LOC]).searchCarPos();
			}
		} else if (v.getId() == R.id.tv_choose) {
			// Shown with TOP gravity and an 80 dp vertical offset, converted to pixels for the
			// current screen density.
			listPopupWindow.showAtLocation(tvMainLocTitle, Gravity.TOP, 0, (int) DensityUtils.dp2px(mContext, 80));
		} else if (v.getId() == R.id.hoz_menu_dots && nowIndex == INDEX_TAB_LOC) {
			// 已在网点页时展开或收起筛选菜单（全部、车辆、充电桩、停车场）
			((MainLocSubFragment) fragments[INDEX_TAB_LOC]).clickChoose();
		} else if (v.getId() == R.id.hoz_menu_dots) {
			// Tapping the map tab from another tab: the drop-down is hidden, all tabs are reset
			// before the map tab turns green, the pager moves to 0, the location bar replaces the
			// toolbar, and nowIndex is updated last. Tapping the already-current tab of the other
			// two only hides the drop-down.
			hideOuterMenu();
			if (nowIndex != INDEX_TAB_LOC) {
				clearMenuChooseState();
				hozMenuDots.setTextColor(hozMenuColor[1]);
				vp.setCurrentItem(INDEX_TAB_LOC, true);
				showLocationMenuBar(true);
				tvTitle.setText("网点");
				nowIndex = INDEX_TAB_LOC;
			}
		} else if (v.getId() == R.id.hoz_menu_send_car) {
			hideOuterMenu();
			if (nowIndex != INDEX_TAB_SEND_CAR) {
				clearMenuChooseState();
				hozMenuSendCar.setTextColor(hozMenuColor[1]);
				vp.setCurrentItem(INDEX_TAB_SEND_CAR, true);
				showLocationMenuBar(false);
				tvTitle.setText("送车上门");
				nowIndex = INDEX_TAB_SEND_CAR;
			}
		} else if (v.getId() == R.id.hoz_menu_send_you) {
			hideOuterMenu();
			if (nowIndex != INDEX_TAB_SEND_YOU) {
				clearMenuChooseState();
				hozMenuSendYou.setTextColor(hozMenuColor[1]);
				vp.setCurrentItem(INDEX_TAB_SEND_YOU, true);
				showLocationMenuBar(false);
				tvTitle.setText("预约专车");
				nowIndex = INDEX_TAB_SEND_YOU;
			}
		}
		
	}

	/**
	 * Puts all three tabs back to the unselected color, so that exactly one is highlighted once
	 * the caller colors its own tab.
	 */
	private void clearMenuChooseState() {
		hozMenuDots.setTextColor(hozMenuColor[0]);
		hozMenuSendCar.setTextColor(hozMenuColor[0]);
		hozMenuSendYou.setTextColor(hozMenuColor[0]);
	}

	/**
	 * true shows the location bar and makes the toolbar INVISIBLE; false sets the location bar to
	 * GONE and shows the toolbar. Each branch acts only if rlTop is not already in the target
	 * state.
	 */
	private void showLocationMenuBar(boolean b) {
		if (b) {
			if (rlTop.getVisibility() == View.GONE) {
				rlTop.setVisibility(View.VISIBLE);
				rlTool.setVisibility(View.INVISIBLE);
			}
		} else {
			if (rlTop.getVisibility() == View.VISIBLE) {
				rlTop.setVisibility(View.GONE);
				rlTool.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void hideOuterMenu() {
		llDropDownLayout.setVisibility(View.GONE);
		// The map page is told its down bar is unselected only while it is visible.
		if (fragments[INDEX_TAB_LOC].isVisible()) {
			((MainLocSubFragment) fragments[INDEX_TAB_LOC]).setDownBarChoose(false);
		}
	}

	@Override
	public void showOuterMenu() {
		llDropDownLayout.setVisibility(View.VISIBLE);
		// Made visible first so that the 300 ms SlideInDown animation has a shown view to move.
		AnimatorHelper.play(YoYo.with(Techniques.SlideInDown).duration(300), llDropDownLayout, Priority.Basic);

	}

	@Override
	public void menuString(String menu) {
		tvMainLocTitle.setText(menu);
	}

	@Override
	public void choose(int pos) {
		// The title changes at once, before the request returns. If the request fails, only a
		// toast follows and the title keeps the picked name.
		tvMainLocTitle.setText(cities.get(pos).getDescp());
		androidToast(R.string.switching_city);

		Bundle params = new Bundle();
		params.putString("city", cities.get(pos).getDescp());
		// The answer comes back through onSuccess or onFailure with funcKey R.id.api_config, since
		// this fragment is passed as the DataCallback.
		ApiHelper.load(mContext, R.id.api_config, params, this);
	}

	@Override
	public void onFailure(int funcKey, Bundle bundle, AppException appe) {
		if (funcKey == R.id.api_config)
			androidToast("切换城市失败");
	}

	@Override
	public void onSuccess(int funcKey, Bundle bundle, Object data) {
		if (funcKey == R.id.api_config) {
			final ConfigEntity config = (ConfigEntity) data;
			if (config != null) {
				// When the city code can't be cached from the returned config, nothing is stored
				// and the title is reset to the default city.
				if (LocationHelper.getInstance().cacheCityCodeFromConfig(config)) {
					AppContext.getInstance().setConfig(config);
					// The location is stored under the title text, which choose has already set to
					// the picked city.
					LocationHelper.getInstance().cacheNewLocation(tvMainLocTitle.getText().toString());
					EventBus.getDefault().post(new SwitchCityEvent());
					JPushHelper.resumePush();
					// The map page reloads only if it is the current tab. When the cached city
					// name equals the city literal checked here, it searches car points only; any
					// other city searches all points.
					if (nowIndex == INDEX_TAB_LOC) { // 如果当前在主界面
						if(("汕头市").equals(LocationHelper.getInstance().getCityName())) { // 如果是汕头市
							((MainLocSubFragment)fragments[INDEX_TAB_LOC]).searchCarDots();
						} else {
							((MainLocSubFragment)fragments[INDEX_TAB_LOC]).searchAllDots();
						}
					}
				} else
					tvMainLocTitle.setText("上海市");
			}
		}
	}
}
