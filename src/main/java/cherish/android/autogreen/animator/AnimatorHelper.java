/*
 * Plays a YoYo animation on a view only when the requested priority is within the app-wide
 * AppConfig.ANIMATOR_PLAY_PRIORITY threshold. When the animation is skipped, an optional callback
 * is told instead.
 */
package cherish.android.autogreen.animator;

import android.view.View;

import cherish.android.autogreen.AppConfig;

import com.daimajia.androidanimations.library.YoYo;

public class AnimatorHelper {
    public static void play(YoYo.AnimationComposer animationComposer, View view, Priority priority) {
        play(animationComposer, view, priority, null);
    }
    public static void play(YoYo.AnimationComposer animationComposer, View view, Priority priority, OverPriorityCallBack overPriorityCallBack) {
        // Lower or equal values play. For example, with the threshold at Enhance(3), Fluent(2)
        // plays, while Excellent(4) is skipped and only the callback runs.
        if (priority.value <= AppConfig.ANIMATOR_PLAY_PRIORITY.value){
            animationComposer.playOn(view);
        } else {
            if (overPriorityCallBack != null){
                overPriorityCallBack.overPriority();
            }
        }
    }

    public interface OverPriorityCallBack {
        void overPriority();
    }
}
