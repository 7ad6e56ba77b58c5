/*
 * Draws a round checkbox by hand: a white circle with a grey border, a checked colour that grows
 * from the centre, and a white tick drawn stroke by stroke, all driven by one progress value from
 * 0 to 1. setChecked(boolean, boolean) is where every state change goes: it cancels a running
 * animation, stores the new state, then either animates progress from where it is or jumps to the
 * end, and tells the listener if the state really changed. A tap calls toggle, which animates.
 */
package com.bellavan.baseutillib.widget.checkbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * 圆形勾选框：选中时圆内填充颜色并画出对勾，可带动画。
 * A tap toggles the state. A caller that sets its own OnClickListener replaces that toggle and
 * decides the state itself, as PopupPay does.
 */
public class SmoothCheckBox extends View implements Checkable {
    private static final int COLOR_CHECKED = Color.parseColor("#3A8CFF");
    private static final int COLOR_UNCHECKED = Color.WHITE;
    private static final int COLOR_BORDER = Color.parseColor("#DFDFDF");
    private static final int COLOR_TICK = Color.WHITE;
    private static final int ANIM_DURATION = 300;
    /** 未指定尺寸时的默认直径（dp） */
    private static final int DEFAULT_SIZE_DP = 25;

    /**
     * Paints and path are made once and reused, so onDraw allocates nothing per frame.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    /**
     * Switches at once in setChecked, while progress may still be animating toward it.
     */
    private boolean checked;
    /**
     * 0 is fully unchecked and 1 fully checked. Without animation it jumps straight to the end
     * value.
     */
    private float progress;
    /**
     * Kept so that a later setChecked can cancel it before starting another.
     */
    private ValueAnimator animator;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts the dp sizes: a 1dp border and a 2dp tick.
        float density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(COLOR_BORDER);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(COLOR_TICK);
        tickPaint.setStrokeWidth(2 * density);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 the default is 75px; resolveSize keeps 75 when the spec is unspecified,
        // gives min(75, limit) under AT_MOST, and the given size under EXACTLY.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The circle uses the shorter side, so it fits in a view that is not square: 75 by 60
        // without padding gives radius 30.
        float radius = Math.min(width, height) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The border stroke is centred on its circle, so insetting by its width keeps it inside:
        // radius 37.5 with a 3px stroke gives 34.5, and the stroke covers 33 to 36.
        float inner = radius - borderPaint.getStrokeWidth();

        // The unchecked circle is always drawn; the checked colour is painted over it.
        fillPaint.setColor(COLOR_UNCHECKED);
        canvas.drawCircle(cx, cy, inner, fillPaint);
        canvas.drawCircle(cx, cy, inner, borderPaint);

        if (progress > 0f) {
            // The checked colour grows from the centre as progress rises.
            fillPaint.setColor(COLOR_CHECKED);
            // At progress 1 the fill radius equals the full radius, so it covers the grey border
            // as well.
            canvas.drawCircle(cx, cy, radius * progress, fillPaint);

            // The tick is drawn in proportion: the short stroke first, then the long one.
            float startX = cx - radius * 0.45f, startY = cy;
            float midX = cx - radius * 0.1f, midY = cy + radius * 0.35f;
            float endX = cx + radius * 0.45f, endY = cy - radius * 0.3f;
            // Reset so the previous frame's segments do not pile up.
            tickPath.reset();
            tickPath.moveTo(startX, startY);
            // The first half of progress draws the short stroke, the second keeps it whole and
            // grows the long one: at 0.25 the line reaches halfway to the mid point, at 0.75
            // halfway from mid to end.
            if (progress <= 0.5f) {
                float t = progress / 0.5f;
                tickPath.lineTo(startX + (midX - startX) * t, startY + (midY - startY) * t);
            } else {
                float t = (progress - 0.5f) / 0.5f;
                tickPath.lineTo(midX, midY);
                tickPath.lineTo(midX + (endX - midX) * t, midY + (endY - midY) * t);
            }
            canvas.drawPath(tickPath, tickPaint);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked, true);
    }

    /**
     * 无动画地设置选中状态
     */
    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /**
     * The listener hears only real changes: setting the state it already has notifies nobody.
     *
     * @param animate true 时对勾与填充以动画过渡
     */
    public void setChecked(boolean checked, boolean animate) {
        // A cancelled animator leaves progress where it stopped, and the code below picks up from
        // that value.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Worked out before the field is overwritten.
        boolean changed = this.checked != checked;
        this.checked = checked;
        float end = checked ? 1f : 0f;
        // An unchanged state never animates but still snaps progress to its end, which also
        // finishes one cancelled above.
        if (animate && changed) {
            // Starting from the current progress lets a reversal run smoothly: unchecking at 0.6
            // animates 0.6 down to 0 over the full 300 ms.
            animator = ValueAnimator.ofFloat(progress, end);
            animator.setDuration(ANIM_DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            progress = end;
            invalidate();
        }
        // The state is stored first, so isChecked inside the listener gives the new value; with
        // animation the listener runs at once, before the animation ends.
        if (changed && listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }
}
