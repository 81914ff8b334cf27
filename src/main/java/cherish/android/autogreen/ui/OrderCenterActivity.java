/*
 * Shows an order centre with four tabs, each tied to one order-list fragment class, and switches
 * between them when a tab is tapped. createPagerContext fills mTabContexts with each tab's
 * fragment class, view id, title and its two backgrounds, and hooks every tab view to onClick. The
 * other hooks from BaseMultiFragsActivity (fragment creation, fragment arguments and focus
 * styling) look up that array by position, so it must be built before they run. After the first
 * page loads, tab 0 is selected. The header back button shares the same click handler and closes
 * the activity.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.ui.fragment.EnterpriseTimeShareOrderFragment;
import cherish.android.autogreen.ui.fragment.ShortRentOrderFragment;
import cherish.android.autogreen.ui.fragment.TimeShareOrderFragment;
import cherish.android.autogreen.ui.fragment.TransportOrderFragment;

import com.tordavia.android2.base.ui.BaseMultiFragsActivity;
import com.tordavia.android2.base.ui.fragment.BaseFragment;

public class OrderCenterActivity extends BaseMultiFragsActivity implements View.OnClickListener{
	private OrderPagerTabContext[] mTabContexts;
	/**
	 * Must equal the number of entries filled in createPagerContext, because getFragmentCount
	 * reports it and the array is sized from it.
	 */
	private int mTabLength = 4;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_order_center);
		mPageName = super.getString(R.string.order_center);
		init(findViewById(R.id.root));
		TextView menuTitle=((TextView) findViewById(R.id.tv_menuname));
		menuTitle.setText(R.string.order_center);
		findViewById(R.id.act_header_back).setOnClickListener(this);
	}
	@Override
	protected void putFragmentArg(int position,Bundle b) {
		// Each fragment receives a page name made of the activity's title, " - " and its own tab
		// title.
		b.putString("mPageName", mPageName + " - " + super.getString(mTabContexts[position].mResTabName));
	}
	@Override
	protected void loadFirstPageData(){
		super.loadFirstPageData();
		// Selects the first tab so its styling and fragment show once the base class has loaded
		// its first page.
		switchTab(0);
	}
	@Override
	protected void createPagerContext(View view) {
		mTabContexts = new OrderPagerTabContext[mTabLength];
		mTabContexts[0] = new OrderPagerTabContext(TimeShareOrderFragment.class, R.id.tv_timeshare_order, R.string.timeshare_order,R.drawable.shape_order_btn_left_p,R.drawable.shape_order_btn_left);
		mTabContexts[1] = new OrderPagerTabContext(ShortRentOrderFragment.class, R.id.tv_shortrent_order, R.string.shortrent_order,R.drawable.shape_order_btn_center_p,R.drawable.shape_order_btn_center);
		mTabContexts[2] = new OrderPagerTabContext(TransportOrderFragment.class, R.id.tv_transport_order, R.string.transport_order,R.drawable.shape_order_btn_center_p,R.drawable.shape_order_btn_center);
		mTabContexts[3] = new OrderPagerTabContext(EnterpriseTimeShareOrderFragment.class, R.id.tv_enterprise_timeshare_order, R.string.enterprise_timeshare_order,R.drawable.shape_order_btn_right_p,R.drawable.shape_order_btn_right);
		for (int i = 0; i < mTabContexts.length; i++) {
			OrderPagerTabContext tabContext = mTabContexts[i];
			tabContext.mTab = (TextView) view.findViewById(tabContext.mResTabId);
			// The tab's index is stored as its tag so onClick can map the view back to a position
			// without searching the array.
			tabContext.mTab.setTag(i);
			tabContext.mTab.setOnClickListener(this);
		}
	}

	@Override
	protected BaseFragment createFragmentInstance(int position) throws Exception {
		// Builds the fragment by reflection, so every class listed here needs a public no-argument
		// constructor; reflection errors pass to the caller through the throws clause.
		return (BaseFragment) mTabContexts[position].mClsFragment.newInstance();
	}
	@Override
	protected int getFragmentCount() {
		return mTabLength;
	}
	@Override
	protected void changeFocus(int index, boolean isFocus) {
		// Padding is read first because setting a background drawable can replace the view's
		// padding with the drawable's own; it is restored after the swap.
		int top = mTabContexts[index].mTab.getPaddingTop();
		int left = mTabContexts[index].mTab.getPaddingLeft();
		int right = mTabContexts[index].mTab.getPaddingRight();
		int bottom = mTabContexts[index].mTab.getPaddingBottom();
		mTabContexts[index].mTab.setTextColor(isFocus? super.getResources().getColor(R.color.white):super.getResources().getColor(R.color.text_normal));
		mTabContexts[index].mTab.setBackgroundResource(isFocus ? mTabContexts[index].mResTabImageOver : mTabContexts[index].mResTabImageNor);
		mTabContexts[index].mTab.setPadding(left, top, right, bottom);
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.act_header_back){
			finish();
		}else{
			// Any click that is not the back button is taken to be a tab, whose tag was set to its
			// Integer index in createPagerContext.
			int pos = (Integer) v.getTag();
			switchTab(pos);
		}
	}
	/**
	 * Holds one tab's settings; everything except mTab is fixed at construction, and mTab is
	 * looked up afterwards from the inflated layout.
	 */
	class OrderPagerTabContext {
		private final Class mClsFragment;
		private final int mResTabId;
		private final int mResTabName;
		private final int mResTabImageOver;
		private final int mResTabImageNor;
		private TextView mTab;
		public OrderPagerTabContext(Class clsFragment, int resTabId, int resTabName, int resTabImgOver,int resTabImgNor) {
			mClsFragment = clsFragment;
			mResTabId = resTabId;
			mResTabName =resTabName;
			mResTabImageOver = resTabImgOver;
			mResTabImageNor = resTabImgNor;
		}
	}
}
