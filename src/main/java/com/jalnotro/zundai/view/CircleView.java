/*
 * Draws one progress ring: a full grey background circle with a colored arc on top. The arc's
 * sweep is the SliceItem's percent times 360, so 1 means a full circle. onMeasure builds the
 * square drawing rectangle that onDraw uses, so drawing relies on measurement having run first.
 * The sweep is also scaled by a fraction: startShowAnimation animates it from 0 to 1 over 1.5
 * seconds, while show() jumps straight to 1. setLineWidth updates the stroke of both paints
 * together.
 */
package com.jalnotro.zundai.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.NumberFormat;

/**
 * 自定义圆环View
 */
public class CircleView extends View {
    private final float ANGLE_360 = 360;
    private final float ANGLE_0 = 0;
    private final float FRACTION_DONE = 1f;
    private final float DEFAULT_TITLE_SIZE = 22;
    private final float DEFAULT_VALUE_SIZE = 20;
    private final float DEFAULT_TEXT_MARGIN = 25;
    private final int DEFAULT_TITLE_COLOR = 0xFF000000;
    private final int DEFAULT_CONTENT_COLOR = Color.GRAY;
    private final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#dbdad5");
    /**
     * Canvas angles start at 3 o'clock and run clockwise, so -90 starts the arc at 12 o'clock.
     */
    private final float DEFALUT_START_ANGEL = -90;
    private final float CIRCLE_ANGEL = 360;
    private final int DEFALUT_ANIM_DURATION = 1500;
    private final int DEFAULT_LINE_WIDTH = 30;
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG);
    // 圆环之间的缝隙
    private float intervalAngle = 2;
    /**
     * Starts at 1 so a view drawn without any animation shows the full arc.
     */
    float fraction = 1.0f;
    // 线宽
    private float lineWidth = DEFAULT_LINE_WIDTH;
    // 标题大小
    private float titleSize = DEFAULT_TITLE_SIZE;
    // 数值大小（百分比）
    private float valueSize = DEFAULT_VALUE_SIZE;
    // 文本与周边的上下间隔
    private float textMargin = DEFAULT_TEXT_MARGIN;
    private int titleColor = DEFAULT_TITLE_COLOR;
    private int contentColor = DEFAULT_CONTENT_COLOR;
    /**
     * The default percent of 0 draws only the background ring.
     */
    private SliceItem item = new SliceItem(0, Color.RED);

    private RectF mRect;
    private ValueAnimator showAnimation;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both strings must parse as floats, or Float.parseFloat throws NumberFormatException. For "1"
     * over "3", 33.333 is formatted to one decimal as "33.3%", with separators from the default
     * locale.
     */
    public static String getPercent(String numerator, String denominator) {
        float num = Float.parseFloat(numerator) / Float.parseFloat(denominator) * 100f;
        // 获取格式化对象
        NumberFormat nt = NumberFormat.getInstance();
        // 设置小数位数
        nt.setMaximumFractionDigits(1);
        // 设置百分比样式
        return nt.format(num) + "%";
    }


    private void init() {
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        // Round caps extend each end of the arc by half the stroke width.
        paint.setStrokeCap(Paint.Cap.ROUND);

        paintBackground.setColor(DEFAULT_BACKGROUND_COLOR);
        paintBackground.setAntiAlias(true);
        paintBackground.setStrokeWidth(lineWidth);
        paintBackground.setStyle(Paint.Style.STROKE);
        paintBackground.setStrokeCap(Paint.Cap.ROUND);

        showAnimation = ValueAnimator.ofFloat(0f, 1f);
        showAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each animation frame stores the animator's current fraction and redraws with it.
                fraction = animation.getAnimatedFraction();
                invalidate();
            }
        });
    }

    public float getIntervalAngle() {
        return intervalAngle;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float angle, percent;
        // 绘制背景环
        canvas.drawArc(mRect, ANGLE_0, ANGLE_360, false, paintBackground);
        // 绘制数据环
        angle = item.getPercent() * CIRCLE_ANGEL;
        // For example, a percent of 0.5 gives a 180-degree angle, and at a fraction of 0.4 the
        // sweep drawn is 72 degrees.
        percent = angle * fraction;
        paint.setColor(item.getColor());
        canvas.drawArc(mRect, DEFALUT_START_ANGEL, percent, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the sizes from both specs as they are, whatever their mode.
        setMeasuredDimension(width, height);
        // 取宽高中较小的一边作为圆环的边长，并居中
        float left = 0f, top = 0f, sign = width;
        if (width != height) {
            if (width > height) {
                sign = height;
            } else {
                sign = width;
            }

            if (width > sign) {
                left = (width / 2f) - (sign / 2f);
            }
            if (height > sign) {
                top = (height / 2f) - (sign / 2f);
            }
        }
        // Insets by half the stroke so the stroke stays inside the view. For width 400, height 300
        // and lineWidth 30: sign is 300, left is 50 and top is 0, giving (65, 15, 335, 285). The
        // rectangle is rebuilt only here, so a new line width changes the inset at the next
        // measure.
        mRect = new RectF(left + lineWidth / 2, top + lineWidth / 2, sign + left - lineWidth / 2, sign + top - lineWidth / 2);
    }

    public void setIntervalAngle(float intervalAngle) {
        this.intervalAngle = intervalAngle;
    }

    public void setLineWidth(int lineWidth) {
        // The argument is in dp and becomes pixels, so 10 at density 2 gives 20; the default set
        // in init is used directly as pixels.
        this.lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineWidth, getContext().getResources().getDisplayMetrics());
        paint.setStrokeWidth(this.lineWidth);
        paintBackground.setStrokeWidth(this.lineWidth);
    }

    public void setShowData(SliceItem item) {
        // Does not redraw; follow with show() or startShowAnimation().
        this.item = item;
    }

    public void setTextMargin(float textMargin) {
        this.textMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textMargin, getContext().getResources().getDisplayMetrics());
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
    }

    public void setValueSize(float valueSize) {
        this.valueSize = valueSize;
    }

    public void show() {
        // If the animation is running, its next frame overwrites this value.
        fraction = FRACTION_DONE;
        invalidate();
    }

    public void startShowAnimation() {
        // setDuration returns the animator, so start chains; starting again restarts from 0.
        showAnimation.setDuration(DEFALUT_ANIM_DURATION).start();
    }


    /**
     * Holds one arc's fraction of the circle and its color.
     */
    public static class SliceItem { //数据子项
        private float percent;
        private int color;

        public SliceItem(float percent, int color) {
            this.percent = percent;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public float getPercent() {
            return percent;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setPercent(float percent) {
            this.percent = percent;
        }
    }
}
