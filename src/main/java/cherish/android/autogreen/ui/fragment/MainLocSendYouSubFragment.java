/*
 * Reuses the parent sub-fragment's behaviour unchanged and swaps only the layout it inflates and
 * the string resource used as the time title.
 */
package cherish.android.autogreen.ui.fragment;

import cherish.android.autogreen.R;

/**
 * 地图页第三页“预约专车”：只选上车地点和用车时间，其余与送车上门相同，
 * 同样以送车方式（RapidReservationActivity.TYPE_SEND_CAR）下单，不指定车型。
 */
public class MainLocSendYouSubFragment extends MainLocSendCarSubFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_send_you;
    }

    @Override
    protected int getTimeTitleResId() {
        return R.string.send_you_time;
    }
}
