/*
 * Login fragment that shows the header back button and finishes the hosting activity when it is
 * pressed.
 */
package cherish.android.autogreen.ui.fragment;

import android.view.View;

import cherish.android.autogreen.R;

public class GeneralLoginFragment extends MainLoginFragment{


    @Override
    protected void initView(View view) {
        super.initView(view);

        View defPageTitle = view.findViewById(R.id.act_header_back);
        defPageTitle.setVisibility(View.VISIBLE);
        defPageTitle.setClickable(true);
        // findViewById with the header's own id returns the header itself, so the listener goes on
        // that view.
        defPageTitle.findViewById(R.id.act_header_back).setOnClickListener(this);

    }

    @Override
    protected void clickBackBtn() {
        mContext.finish();
    }
}
