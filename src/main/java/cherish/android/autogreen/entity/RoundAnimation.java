/*
 * Spins an image around its centre while something loads and stops it when asked. The class keeps
 * no mutable state, so one instance can serve any number of views.
 */
package cherish.android.autogreen.entity;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * 地图刷新按钮的旋转动画：加载时转动，数据回来后停止。
 */
public class RoundAnimation {

    private static final long ROUND_DURATION = 1000;// 转一圈的毫秒数

    /**
     * 让图片绕中心不停旋转；已在转动时不重新开始。
     */
    public void setStartRound(Context context, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // Skips a restart while a spin is still running, so repeated load calls do not jump the
        // image back to 0 degrees.
        Animation current = imageView.getAnimation();
        if (current != null && current.hasStarted() && !current.hasEnded()) {
            return;
        }
        RotateAnimation round = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        round.setDuration(ROUND_DURATION);
        // INFINITE with RESTART and a linear interpolator gives a steady turn, one full circle per
        // ROUND_DURATION, with no pause at 360.
        round.setRepeatCount(Animation.INFINITE);
        round.setRepeatMode(Animation.RESTART);
        round.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(round);
    }

    /**
     * 停止旋转，图片回到原来的角度。
     */
    public void setStopRound(Context context, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.clearAnimation();
    }
}
