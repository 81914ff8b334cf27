/*
 * A ViewPager that ignores swipes, so pages change only from code, with an optional fixed duration
 * for animated switches. setScrollDuration uses reflection once to swap ViewPager's private
 * scroller for a subclass that forces the stored duration into every startScroll call.
 */
package cherish.android.autogreen.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 不能用手指滑动翻页的ViewPager，只能通过setCurrentItem切换；可设置切换动画的时长
 */
public class UnFlipableViewpager extends ViewPager {

    /** 与ViewPager自带的插值器相同 */
    private static final Interpolator INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            // This is a quintic ease-out: t=0 gives 0, t=0.5 gives 1-0.5^5 ≈ 0.969, and t=1 gives
            // 1.
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    private FixedDurationScroller mScroller;

    public UnFlipableViewpager(Context context) {
        super(context);
    }

    public UnFlipableViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false handles no touch, so drags never move the pages.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截，触摸事件交给页面自己处理
        return false;
    }

    /**
     * 设置setCurrentItem(item, true)时的切换时长（毫秒）：用反射把ViewPager的mScroller换成固定时长的Scroller
     */
    public void setScrollDuration(int duration) {
        if (mScroller == null) {
            try {
                // This relies on the private field being named mScroller in the ViewPager in use;
                // any failure keeps the default scroller.
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                mScroller = new FixedDurationScroller(getContext());
                // The scroller is installed only once; later calls change only the duration on the
                // same scroller.
                field.set(this, mScroller);
            } catch (Exception e) {
                // 取不到字段时保留默认时长
                mScroller = null;
                return;
            }
        }
        // The new duration applies from the next animated scroll.
        mScroller.duration = duration;
    }

    /**
     * 忽略ViewPager按距离算出的时长，统一用设定的时长
     */
    private static class FixedDurationScroller extends Scroller {
        /**
         * The duration is in milliseconds and is set by setScrollDuration right after
         * construction.
         */
        int duration;

        FixedDurationScroller(Context context) {
            super(context, INTERPOLATOR);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
            // The duration ViewPager worked out from distance and velocity is thrown away.
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
