/*
 * Shows a swipeable full-screen gallery of remote images. onCreate filters the url extra into
 * mUrls and clamps the start index. It backs a ViewPager with an adapter that builds one Fresco
 * view per page. A page-change listener and a direct call after positioning both update the index
 * label through showIndex. mUrls is filled once and afterwards only read.
 */
package cherish.android.autogreen.ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cherish.android.autogreen.R;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tordavia.android2.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览：extras "url"（图片地址数组）和 "index"（先显示第几张），左右滑动切换，点图片关闭
 */
public class GalleryUrlActivity extends BaseActivity {

    private List<String> mUrls = new ArrayList<String>();
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gallery_url);
        mPageName = "查看大图";

        // 空地址不显示：index 是图片在封面列表中的位置，而封面列表同样跳过了空地址
        String[] urls = getIntent().getStringArrayExtra("url");
        // A missing extra leaves mUrls empty instead of failing.
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    mUrls.add(url);
                }
            }
        }
        int index = getIntent().getIntExtra("index", 0);
        // Clamps out-of-range values: three urls of which one is empty leave two entries, so an
        // index of 2 or -1 falls back to 0.
        if (index < 0 || index >= mUrls.size()) {
            index = 0;
        }

        tvIndex = (TextView) findViewById(R.id.tv_gallery_index);
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_gallery);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Zero when no non-empty url was given, which leaves the pager blank.
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh view is built for each page; destroyItem removes it again, and
                // isViewFromObject relies on this same view being returned as the key.
                SimpleDraweeView image = new SimpleDraweeView(GalleryUrlActivity.this);
                image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                image.setImageURI(Uri.parse(mUrls.get(position)));
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping any image closes the whole gallery.
                        finish();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(index, false);
        // Needed at least for index 0: the pager already sits on page 0, so no page change is
        // reported and the label would not be set.
        showIndex(index);
    }

    /**
     * 底部显示“当前/总数”，没有图片时不显示
     */
    private void showIndex(int position) {
        if (mUrls.isEmpty()) {
            tvIndex.setText("");
        } else {
            // Shows a one-based position: page 0 of 3 images passes 1 and 3 to the gallery_index
            // format.
            tvIndex.setText(getString(R.string.gallery_index, position + 1, mUrls.size()));
        }
    }
}
