/*
 * Login screen that hosts a single GeneralLoginFragment through BaseMultiFragsActivity and closes
 * when a successful LoginEvent arrives. createPagerContext stores the fragment class, and
 * createFragmentInstance builds it by reflection. The activity registers on the default EventBus
 * in onCreate and unregisters in onDestroy, so it receives events only while it exists.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.view.View;

import cherish.android.autogreen.R;
import cherish.android.autogreen.event.LoginEvent;
import cherish.android.autogreen.ui.fragment.GeneralLoginFragment;

import com.tordavia.android2.base.ui.BaseMultiFragsActivity;
import com.tordavia.android2.base.ui.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GeneralLoginActivity extends BaseMultiFragsActivity {
  private View mDefPageTitle;

  private LoginPagerTabContext[] mTabContexts;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.act_login);
    init(findViewById(R.id.root));
    EventBus.getDefault().register(this);
    mPageName = super.getString(R.string.login_title);
  }

  /**
   * Runs on the main thread; a failed login leaves the screen open.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(LoginEvent loginEvent) {
    if (loginEvent.isSuccess()) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override protected void createPagerContext(View container) {
    mTabContexts = new LoginPagerTabContext[1];
    mTabContexts[0] = new LoginPagerTabContext(
        GeneralLoginFragment.class);
  }

  @Override protected BaseFragment createFragmentInstance(int position) throws Exception {
    // Class.newInstance needs an accessible no-argument constructor; its exceptions pass to the
    // caller through the throws clause.
    return (BaseFragment) mTabContexts[position].mClsFragment.newInstance();
  }

  @Override protected int getFragmentCount() {
    // Matches the single entry created in createPagerContext; a larger count would index past
    // mTabContexts.
    return 1;
  }

  @Override protected void changeFocus(int position, boolean isFragFocus) {
  }

  /**
   * Holds only the fragment class to build for one page.
   */
  class LoginPagerTabContext {
    private final Class mClsFragment;

    public LoginPagerTabContext(Class clsFragment) {
      mClsFragment = clsFragment;
    }
  }
}
