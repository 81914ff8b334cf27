/*
 * A Gallery that draws its children through static transformations based on how far each child's
 * centre sits from the list's centre. getChildStaticTransformation turns that offset into an
 * amount from -1 to 1 and blends alpha, saturation, scale and Y rotation linearly from their
 * centre values toward the unselected settings. Saturation cannot go in a Transformation, so it is
 * applied as a colour-filtered layer on each child and cached in a weak map. Each setter stores
 * its value and calls invalidate so the list redraws.
 */
package cherish.android.autogreen.widget.francyconverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 横向封面列表：居中的一项正常显示，两边的项按离中心的距离变淡、去色、缩小、旋转
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    /** 作用距离取自动值（列表宽度与子项宽度和的一半） */
    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    /**
     * By default edge items get 30% alpha, full colour, 75% size and a 75° rotation.
     */
    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 1f;
    private float unselectedScale = 0.75f;
    private int maxRotation = 75;
    private float scaleDownGravity = 0.5f;
    private int actionDistance = ACTION_DISTANCE_AUTO;

    /**
     * One Camera is shared by every child; save and restore keep one child's rotation from
     * carrying over to the next.
     */
    private final Camera transformationCamera = new Camera();
    /** 每个子项当前的饱和度 */
    private final Map<View, Float> childSaturation = new WeakHashMap<View, Float>();

    public FancyCoverFlow(Context context) {
        super(context);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FancyCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Without this, Gallery would not call getChildStaticTransformation.
        setStaticTransformationsEnabled(true);
    }

    /**
     * 最边上的项的透明度（0-1）
     */
    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        // The value is passed on to Gallery too, but the transformation reads this copy.
        this.unselectedAlpha = unselectedAlpha;
        invalidate();
    }

    /**
     * 最边上的项的饱和度（0为黑白，1为原色）
     */
    public void setUnselectedSaturation(float unselectedSaturation) {
        this.unselectedSaturation = unselectedSaturation;
        invalidate();
    }

    /**
     * 最边上的项的缩放比例
     */
    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
        invalidate();
    }

    /**
     * 最边上的项绕竖轴旋转的角度
     */
    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
        invalidate();
    }

    /**
     * 缩放的纵向基准点：0为顶部，0.5为中间，1为底部
     */
    public void setScaleDownGravity(float scaleDownGravity) {
        this.scaleDownGravity = scaleDownGravity;
        invalidate();
    }

    /**
     * 效果达到最大时离中心的距离（像素），ACTION_DISTANCE_AUTO 为自动
     */
    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
        invalidate();
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        final int coverFlowWidth = getWidth();
        final int childWidth = child.getWidth();
        final int childHeight = child.getHeight();
        final int childCenter = child.getLeft() + childWidth / 2;
        // Auto example: a 1080 px list and a 300 px child give (1080+300)/2 = 690 px, the offset
        // at which the child has just left the list.
        final int distance = actionDistance == ACTION_DISTANCE_AUTO
                ? (int) ((coverFlowWidth + childWidth) / 2.0f) : actionDistance;

        // 离中心的相对距离，-1（最左）到 1（最右）
        float amount = 0f;
        // A zero or negative distance leaves amount at 0, so every child is drawn as if it were
        // centred.
        if (distance > 0) {
            // Example: a child centre at 840 in a 1080 list with distance 690 gives (840-540)/690
            // ≈ 0.43; beyond the distance the value clamps to ±1.
            amount = Math.min(1.0f, Math.max(-1.0f, (childCenter - coverFlowWidth / 2.0f) / distance));
        }
        final float absAmount = Math.abs(amount);

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);

        // 透明度
        if (unselectedAlpha != 1) {
            // This is a linear blend: absAmount 0 gives 1 and 1 gives unselectedAlpha; at 0.43
            // with 0.3 the result is 1-0.7×0.43 ≈ 0.70.
            t.setAlpha((unselectedAlpha - 1) * absAmount + 1);
        }

        // 饱和度：用子项的绘制层加颜色矩阵
        applySaturation(child, unselectedSaturation == 1 ? 1f : (unselectedSaturation - 1) * absAmount + 1);

        final Matrix matrix = t.getMatrix();
        // 旋转
        if (maxRotation != 0) {
            transformationCamera.save();
            // Right-hand children (positive amount) get a negative Y angle and left-hand ones a
            // positive one, reaching maxRotation at the edge.
            transformationCamera.rotateY(-amount * maxRotation);
            transformationCamera.getMatrix(matrix);
            transformationCamera.restore();
            // The translations move the rotation axis to the child's centre instead of its
            // top-left corner.
            matrix.preTranslate(-childWidth / 2.0f, -childHeight / 2.0f);
            matrix.postTranslate(childWidth / 2.0f, childHeight / 2.0f);
        }

        // 缩放
        if (unselectedScale != 1) {
            // Example: scale 0.75 at absAmount 0.43 gives (0.75-1)×0.43+1 ≈ 0.89; the pivot is
            // centred horizontally and sits at scaleDownGravity of the height.
            final float zoom = (unselectedScale - 1) * absAmount + 1;
            final float pivotX = childWidth / 2.0f;
            final float pivotY = childHeight * scaleDownGravity;
            matrix.preTranslate(-pivotX, -pivotY);
            // The scale is added after any rotation already in the matrix, around the same pivot.
            matrix.postScale(zoom, zoom);
            matrix.postTranslate(pivotX, pivotY);
        }
        return true;
    }

    /**
     * 只在饱和度变化时更新绘制层，避免每帧重建
     */
    private void applySaturation(View child, float saturation) {
        // 取两位小数，滑动中的微小变化不重设
        float rounded = Math.round(saturation * 100) / 100f;
        // The cache is keyed by view, so each child keeps its own last applied value.
        Float last = childSaturation.get(child);
        // last == rounded unboxes the Float, so values are compared, not objects.
        if (last != null && last == rounded) {
            return;
        }
        // Weak keys let removed child views be garbage-collected without clearing the map.
        childSaturation.put(child, rounded);
        if (rounded >= 1f) {
            // At full saturation the layer is dropped, so the child draws without an offscreen
            // layer.
            child.setLayerType(View.LAYER_TYPE_NONE, null);
        } else {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(rounded);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // A hardware layer drawn with the colour-matrix paint filters the whole child; a
            // rounded value of 0 makes it fully grey.
            child.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
