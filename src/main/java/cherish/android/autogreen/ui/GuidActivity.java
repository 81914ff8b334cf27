/*
 * Shows a swipeable intro of full-screen images with a row of dot indicators, and reveals the
 * enter button only on the last page. The pager creates one ImageView per page on demand, and
 * every page change calls showPage, which repaints all dots and toggles the button. Tapping the
 * button stores the "isFirst" preference, opens MainActivity and finishes this activity, so Back
 * does not return here.
 */
package cherish.android.autogreen.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cherish.android.autogreen.R;

import com.tordavia.android2.base.ui.BaseActivity;
import com.tordavia.android2.base.util.SpfUtils;

/**
 * Description: 首次启动的引导页，最后一页点"立即体验"进入主页，以后启动不再显示
 */
public class GuidActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sets the page order and the page count; both the dot array and the pager count are sized
     * from this array.
     */
    private static final int[] PAGES = {R.drawable.launcher1, R.drawable.launcher2, R.drawable.launcher3};

    private ImageView[] mDots = new ImageView[PAGES.length];
    private View mSkip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guid);
        mPageName = "引导页";
        mSkip = findViewById(R.id.tv_skip_item1);
        mSkip.setOnClickListener(this);
        LinearLayout dots = (LinearLayout) findViewById(R.id.viewGroup);
        // Creates one dot per page in page order, so dot i always matches page i.
        for (int i = 0; i < PAGES.length; i++) {
            mDots[i] = new ImageView(this);
            mDots[i].setPadding(8, 0, 8, 0);
            dots.addView(mDots[i]);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built lazily and removed again in destroyItem, so only the pages the
                // pager keeps alive hold an image.
                ImageView page = new ImageView(GuidActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        // The listener fires only when the page changes, so page 0 is painted here. With three
        // pages, the button stays hidden until index 2.
        showPage(0);
    }

    private void showPage(int position) {
        for (int i = 0; i < mDots.length; i++) {
            mDots[i].setImageResource(i == position ? R.drawable.page_indicator_focused : R.drawable.page_indicator_unfocused);
        }
        mSkip.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The flag is written before MainActivity starts, so it is already saved when this
        // activity finishes.
        SpfUtils.saveInt(this, "isFirst", 1);
        startActivity(MainActivity.class);
        finish();
    }
}
