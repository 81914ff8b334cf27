/*
 * Pager adapter over views built by the caller. Each page is the view at that list index, attached
 * in instantiateItem and detached in destroyItem, so the same view objects are reused rather than
 * recreated.
 */
package cherish.android.autogreen.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 车辆信息翻页，每页一个现成的View
 */
public class CarInfoPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public CarInfoPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page position is used directly as the list index.
        View view = mViews.get(position);
        // 同一个View在列表中出现多次时先从原位置移除，否则addView会抛异常
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in the list and is attached again when the page
        // returns.
        container.removeView((View) object);
    }
}
