/*
 * Shows a message center with two tabs, one backed by NormalMsgFragment and one by
 * SystemNoticeFragment, on top of BaseMultiFragsActivity. createPagerContext builds a descriptor
 * per tab, wires each tab view to onClick with its index as the tag, and the base class uses
 * createFragmentInstance, putFragmentArg and changeFocus to build pages and restyle tabs.
 * loadFirstPageData opens the first tab for a logged-in user and the second otherwise. The
 * activity also lends out a lazily opened ORMLite DatabaseHelper, which onDestroy releases.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.db.DatabaseHelper;
import cherish.android.autogreen.ui.fragment.NormalMsgFragment;
import cherish.android.autogreen.ui.fragment.SystemNoticeFragment;

import com.tordavia.android2.base.ui.BaseMultiFragsActivity;
import com.tordavia.android2.base.ui.fragment.BaseFragment;
import com.j256.ormlite.android.apptools.OpenHelperManager;

public class MsgCenterActivity extends BaseMultiFragsActivity implements OnClickListener {
    /**
     * Indexed by tab position. Index 0 is the normal-message tab and index 1 the system-notice
     * tab, and the same indices are used as view tags and fragment positions.
     */
    private MsgPagerTabContext[] mTabContexts;
    protected DatabaseHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_msg_center);
        // mPageName is assigned before init(...) runs, so anything derived from it during init
        // already sees the title.
        this.mPageName = super.getString(R.string.msg_center);
        init(findViewById(R.id.root));
        TextView menuTitle=(TextView) findViewById(R.id.tv_menuname);
        menuTitle.setText(R.string.msg_center);
        findViewById(R.id.act_header_back).setOnClickListener(this);
    }

    @Override
    protected void putFragmentArg(int position, Bundle b) {
        // Gives each fragment a page name made of the activity title and the tab's name. For
        // position 1 this is the msg_center string, then " - ", then the system_notice string.
        b.putString("mPageName",mPageName + " - " + super.getString(mTabContexts[position].mResTabName));
    }

    @Override
    protected void loadFirstPageData() {
        super.loadFirstPageData();
        // A logged-in user lands on tab 0. Anyone else lands on tab 1, the system-notice tab.
        if(SecurityHelper.isLogin()) {
            switchTab(0);
        }
        else{
            switchTab(1);
        }
    }

    @Override
    protected void createPagerContext(View view) {
        mTabContexts = new MsgPagerTabContext[2];
        mTabContexts[0] = new MsgPagerTabContext(NormalMsgFragment.class, R.id.tv_normal_msg,
                R.string.normal_msg,
                R.drawable.shape_order_btn_left_p,
                R.drawable.shape_order_btn_left);
        mTabContexts[1] = new MsgPagerTabContext(SystemNoticeFragment.class, R.id.tv_system_notice,
                R.string.system_notice,
                R.drawable.shape_order_btn_right_p,
                R.drawable.shape_order_btn_right);

        // Each tab's tag is its array index, which onClick unboxes and passes to switchTab.
        for (int i = 0; i < mTabContexts.length; i++) {
            MsgPagerTabContext tabContext = mTabContexts[i];
            tabContext.mTab = (TextView) view.findViewById(tabContext.mResTabId);
            tabContext.mTab.setTag(i);
            tabContext.mTab.setOnClickListener(this);
        }
    }

    @Override
    protected BaseFragment createFragmentInstance(int position) throws Exception {
        // Built by reflection, so each fragment class needs an accessible no-argument constructor.
        // Any failure propagates through the declared throws Exception.
        return (BaseFragment) mTabContexts[position].mClsFragment.newInstance();
    }

    @Override
    protected int getFragmentCount() {
        // Must equal mTabContexts.length, since the base class uses this count for the positions
        // it passes to the other overrides.
        return 2;
    }

    @Override
    protected void changeFocus(int index, boolean isFocus) {
        // Padding is saved first because setBackgroundResource replaces a view's padding with that
        // of the new drawable. Restoring it afterwards keeps the tab text in place.
        int top = mTabContexts[index].mTab.getPaddingTop();
        int left = mTabContexts[index].mTab.getPaddingLeft();
        int right = mTabContexts[index].mTab.getPaddingRight();
        int bottom = mTabContexts[index].mTab.getPaddingBottom();

        // A focused tab gets white text and the "over" drawable, while an unfocused one gets gray
        // text and the normal drawable.
        mTabContexts[index].mTab.setTextColor(isFocus ?
                super.getResources().getColor(R.color.white) :
                super.getResources().getColor(R.color.text_gray));
        mTabContexts[index].mTab.setBackgroundResource(isFocus ? mTabContexts[index].mResTabImageOver
                : mTabContexts[index].mResTabImageNor);
        mTabContexts[index].mTab.setPadding(left, top, right, bottom);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.act_header_back){
            finish();
        }
        else {
            // Every view other than the back button that is wired to this listener is a tab whose
            // tag holds its Integer index.
            int pos = (Integer) v.getTag();
            switchTab(pos);
        }
    }

    /**
     * Synchronized so concurrent callers share one helper. A new one is fetched when none exists
     * yet or the current one has been closed.
     */
    public synchronized DatabaseHelper getDbHelper() {
        if (mDbHelper == null || !mDbHelper.isOpen()) {
            mDbHelper = OpenHelperManager.getHelper(this.mContext, DatabaseHelper.class);
        }
        return mDbHelper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is released only when getDbHelper obtained one during this activity's life.
        if (mDbHelper != null) {
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * Describes one tab: the fragment class to build, the tab view's id and its resolved TextView,
     * the name string, and the drawables for the focused ("over") and normal states.
     */
    class MsgPagerTabContext {
        private final Class mClsFragment;
        private TextView mTab;
        private final int mResTabId;
        private final int mResTabName;
        private final int mResTabImageOver;
        private final int mResTabImageNor;

        public MsgPagerTabContext(Class clsFragmentPage,
                                  int resTabId,
                                  int resTabName, int resTabImageOver, int resTabImageNor) {
            mClsFragment = clsFragmentPage;
            mResTabId = resTabId;
            mResTabName = resTabName;
            mResTabImageOver = resTabImageOver;
            mResTabImageNor = resTabImageNor;
        }
    }
}
