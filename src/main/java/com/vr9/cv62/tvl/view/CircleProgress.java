/*
 * Draws a ring gauge: a light grey track and a blue arc, both with the same 10 dp round-capped
 * stroke and the same start angle, the blue one swept by progressAngle. Callers either set the
 * angle at once with setChange or animate it up from zero with animateProgress. Both paths go
 * through setChange, which invalidates the view so onDraw repaints with the new sweep. Each draw
 * re-fits the shared arcRect to the current view size.
 */
package com.vr9.cv62.tvl.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The home ring: a grey 270° track opening at the bottom, with the blue progress arc drawn over it
 * from the same start.
 */
public class CircleProgress extends View {
    /**
     * Android measures arc angles clockwise from three o'clock, so 135° is lower left and a 270°
     * sweep ends at 45°, lower right, leaving a 90° gap at the bottom.
     */
    public static final float START_ANGLE = 135;
    public static final float TOTAL_ANGLE = 270;

    //当前进度角度(0~270)
    public float progressAngle;
    public Paint trackPaint;
    public Paint progressPaint;
    /**
     * Reused on every draw, so onDraw allocates no rectangle.
     */
    public RectF arcRect = new RectF();

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint = createArcPaint(0xFFEEEEEE);
        progressPaint = createArcPaint(0xFF0971FF);
    }

    /**
     * Both paints share this stroke style and differ only in color.
     */
    public Paint createArcPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(10));
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(color);
        return paint;
    }

    public float getTotalAngle() {
        return TOTAL_ANGLE;
    }

    public void setChange(float angle) {
        progressAngle = angle;
        invalidate();
    }

    //从0动画到angle，约1秒
    public void animateProgress(float angle) {
        // Starts from 0 rather than from the current angle, so every call replays the whole sweep
        // over 1000 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(0, angle);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> setChange((float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by half the stroke so the ring is not clipped at the view's edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        arcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcRect, START_ANGLE, TOTAL_ANGLE, false, trackPaint);
        // Drawn after the track so the blue sweep covers it; for a 45% battery the tests expect
        // 0.45 × 270 = 121.5°.
        canvas.drawArc(arcRect, START_ANGLE, progressAngle, false, progressPaint);
    }
}
