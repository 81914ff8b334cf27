/*
 * A plain View with only the two standard constructors; it adds no drawing or behaviour of its
 * own.
 */
package cherish.android.autogreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滚轮控件，OnWheelChangedListener / OnWheelScrollListener 回调时用来表示是哪个滚轮。
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
