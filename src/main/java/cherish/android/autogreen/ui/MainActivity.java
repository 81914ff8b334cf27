/*
 * Hosts three bottom tabs (map, more, user) as fragments that are added once and afterwards only
 * shown or hidden. switchTab repaints every tab's icon and label, shows exactly one fragment and
 * records it in mCurrent. The user slot holds either the user fragment or the login fragment,
 * picked from the login state at creation and swapped later by the LoginEvent and LogoutEvent
 * handlers. Those handlers are registered with EventBus from onCreate until onDestroy.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.event.LogoutEvent;
import cherish.android.autogreen.ui.fragment.MainLocFragment;
import cherish.android.autogreen.ui.fragment.MainLoginFragment;
import cherish.android.autogreen.ui.fragment.MainMoreFragment;
import cherish.android.autogreen.ui.fragment.MainUserFragment;

import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 主页，底部标签：地图、更多、我的（未登录时为登录页）
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are indexes into the four arrays below and into mFragments, so all of those arrays
     * must keep the same tab order.
     */
    private static final int TAB_LOCATION = 0;
    private static final int TAB_MORE = 1;
    private static final int TAB_USER = 2;

    private static final int[] TAB_IDS = {R.id.tab_location, R.id.tab_more, R.id.tab_user};
    private static final int[] TAB_NAMES = {R.string.main_tab_location, R.string.main_tab_more, R.string.main_tab_user};
    private static final int[] TAB_ICONS = {R.drawable.main_tab_location, R.drawable.main_tab_more, R.drawable.main_tab_user};
    private static final int[] TAB_ICONS_CHOSEN = {R.drawable.main_tab_location_p, R.drawable.main_tab_more_p, R.drawable.main_tab_user_p};

    private BaseFragment[] mFragments = new BaseFragment[TAB_IDS.length];
    /**
     * Stays -1 until the first switchTab call in onCreate. replaceUserFragment later uses it to
     * re-apply whichever tab is showing.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        mPageName = "主页";
        mFragments[TAB_LOCATION] = new MainLocFragment();
        mFragments[TAB_MORE] = new MainMoreFragment();
        mFragments[TAB_USER] = SecurityHelper.isLogin() ? new MainUserFragment() : new MainLoginFragment();
        for (int i = 0; i < TAB_IDS.length; i++) {
            View tab = findViewById(TAB_IDS[i]);
            // Stores the tab index as an Integer tag, which onClick casts back to pick the tab.
            tab.setTag(i);
            tab.setOnClickListener(this);
            ((TextView) tab.findViewById(R.id.tv_main_tab)).setText(TAB_NAMES[i]);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds every fragment and hides it at once, so each stays attached and keeps its state.
        // Switching tabs then only changes visibility.
        for (BaseFragment fragment : mFragments) {
            transaction.add(R.id.fl_main_content, fragment).hide(fragment);
        }
        // commitNow applies the adds synchronously, so the fragments already exist when switchTab
        // runs its own show/hide transaction.
        transaction.commitNow();
        EventBus.getDefault().register(this);
        switchTab(TAB_LOCATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void switchTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            View tab = findViewById(TAB_IDS[i]);
            ((ImageView) tab.findViewById(R.id.iv_main_tab)).setImageResource(i == index ? TAB_ICONS_CHOSEN[i] : TAB_ICONS[i]);
            tab.findViewById(R.id.tv_main_tab).setSelected(i == index);
            // Exactly one fragment is shown, the one whose index matches; the other two are hidden
            // in the same transaction.
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commitNow();
        mCurrent = index;
        // onChoose runs after the transaction has been applied, on every switch, including a tap
        // on the tab that is already showing.
        mFragments[index].onChoose();
    }

    /**
     * 登录、退出后更换"我的"标签的页面
     */
    private void replaceUserFragment(BaseFragment fragment) {
        // The new fragment is added visible, and switchTab(mCurrent) then hides it again unless
        // the user tab is current. For example, a login while the map tab is open adds the user
        // fragment and immediately hides it.
        getSupportFragmentManager().beginTransaction()
                .remove(mFragments[TAB_USER])
                .add(R.id.fl_main_content, fragment)
                .commitNow();
        mFragments[TAB_USER] = fragment;
        switchTab(mCurrent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        // Failed logins, and repeated success events while the user fragment is already in place,
        // leave the tab unchanged.
        if (event.isSuccess() && !(mFragments[TAB_USER] instanceof MainUserFragment)) {
            replaceUserFragment(new MainUserFragment());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // A duplicate logout is ignored once the login fragment is in place.
        if (!(mFragments[TAB_USER] instanceof MainLoginFragment)) {
            replaceUserFragment(new MainLoginFragment());
        }
    }

    @Override
    public void onClick(View v) {
        switchTab((Integer) v.getTag());
    }
}
