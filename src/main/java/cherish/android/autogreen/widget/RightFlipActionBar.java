/*
 * Action bar that calls a completion callback when the user drags from its left edge to its right
 * edge. init adds three children: a left arrow image, a centered label reading 右滑 and a
 * right-aligned label. calculate then records the bar's measured size at its first pre-draw.
 * onTouchEvent arms the drag on a press near the left edge, moves divideLine with the finger and
 * redraws. On release it calls the FlipListener if the finger is near the right edge, then resets
 * the state. While the drag is armed, onDraw paints a 6dp vertical line at divideLine.
 */
package cherish.android.autogreen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cherish.android.autogreen.R;

import java.lang.ref.WeakReference;

public class RightFlipActionBar extends RelativeLayout {
    private TextView rightText;
    private TextView middleText;
    private ImageView ivLeft;
    /**
     * X position in px of the drawn drag line; it is 0 when no drag is active.
     */
    private float divideLine = 0;
    private Paint paint;
    private FlipListener flipListener;
    private WeakReference<Context> wkContext;
    /**
     * Filled in at the first pre-draw and 0 before then, so the size-based checks depend on the
     * bar having been drawn once.
     */
    private int totalHeight = 0;
    private int totalWidth = 0;
    /**
     * True only from an arming press until the next release.
     */
    private boolean openSuccess = false;

    public RightFlipActionBar(Context context) {
        super(context);
        init(context, null, -1);
    }

    public RightFlipActionBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public RightFlipActionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        wkContext = new WeakReference<>(context);
        middleText = new TextView(wkContext.get());
        rightText = new TextView(wkContext.get());
        ivLeft = new ImageView(wkContext.get());
        addView(ivLeft);
        addView(middleText);
        addView(rightText);
        // The cast works because addView without params gives the child
        // RelativeLayout.LayoutParams. It must come after addView, because a child has no params
        // until it is added.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
        params.width = (int) dp2px(wkContext.get(), 25);
        params.height = (int) dp2px(wkContext.get(), 25);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.leftMargin = (int) dp2px(wkContext.get(), 10);
        params.topMargin = (int) dp2px(wkContext.get(), 10);
        params.bottomMargin = (int) dp2px(wkContext.get(), 10);
        ivLeft.setLayoutParams(params);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.right_arr));


        RelativeLayout.LayoutParams middleParams = (RelativeLayout.LayoutParams) middleText.getLayoutParams();
        middleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        middleParams.topMargin = (int) dp2px(wkContext.get(), 10);
        middleParams.bottomMargin = (int) dp2px(wkContext.get(), 10);
        middleText.setLayoutParams(middleParams);
        middleText.setGravity(Gravity.CENTER);
        middleText.setTextColor(Color.WHITE);
        middleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        middleText.setText("右滑");

        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightText.getLayoutParams();
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightText.setLayoutParams(rightParams);
        rightText.setTextColor(Color.WHITE);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f);

        calculate();
    }

    private float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The listener removes itself on its first call, so only the size at the first frame is kept
     * and any later resize is not seen.
     */
    private void calculate() {
        final ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewTreeObserver obs = getViewTreeObserver();
                obs.removeOnPreDrawListener(this);
                totalHeight = RightFlipActionBar.this.getMeasuredHeight();
                totalWidth = RightFlipActionBar.this.getMeasuredWidth();

                return true;
            }
        });
    }

    private void complete() {
        if (flipListener != null) {
            flipListener.complete();
        }
    }

    public void setMiddleText(String msg){
        middleText.setText(msg);
    }
    public void setRightText(String msg){
        rightText.setText(msg);
    }

    public FlipListener getFlipListener() {
        return flipListener;
    }

    public void setFlipListener(FlipListener flipListener) {
        this.flipListener = flipListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (openSuccess) {
            // The paint is created on the first armed draw and reused after that.
            if (paint == null) {
                paint = new Paint();
                paint.setColor(Color.parseColor("#ffe599"));
                paint.setStrokeWidth(dp2px(wkContext.get(), 6));
            }
            // The line runs from the top to the height recorded at the first pre-draw.
            canvas.drawLine(divideLine, 0, divideLine, totalHeight, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float nowX = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Arms only near the left edge; at density 3, 40dp is 120px, so a press at x=100
                // arms and a press at x=130 does not.
                if (nowX < dp2px(wkContext.get(), 40)) {
                    openSuccess = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Example: with a width of 1080px at density 3, 10dp is 30px, so a release at
                // x>1050 completes the flip.
                if (nowX > totalWidth - dp2px(wkContext.get(), 10)) {
                    complete();
                }
                // The reset happens on every release, whether or not the flip completed.
                openSuccess = false;
                divideLine = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (openSuccess) {
                    divideLine = nowX;
                    invalidate();
                    return true;
                }
                break;
        }
        // Presses outside the left zone and moves while not armed go to the default RelativeLayout
        // handling.
        return super.onTouchEvent(event);
    }

    public interface FlipListener {
        void complete();
    }

}
