/*
 * Draws a filled bar whose width is the progress fraction of the view's width, set either directly
 * or through a ValueAnimator that updates progress on each frame. Starting either kind of change
 * cancels any running animation. The end callback fires only when an animation finishes without
 * being cancelled. Height defaults to 3 dp unless set exactly.
 */
package com.valroro.view.diy.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.valroro.R;

/**
 * 网页顶部的横向加载进度条（0–100）
 */
public class HProgressBarLoading extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private ValueAnimator animator;

    public HProgressBarLoading(Context context) {
        this(context, null);
    }

    public HProgressBarLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.tv_yzm));
    }

    /** 直接设到 progress */
    public void setNormalProgress(int progress) {
        cancelAnimation();
        // Values outside 0..100 are clamped, so 130 becomes 100.
        this.progress = clamp(progress);
        invalidate();
    }

    /** 在 duration 毫秒内走到 progress，走完回调 onEnd */
    public void setCurProgress(int progress, long duration, final OnEndListener onEndListener) {
        cancelAnimation();
        // Starts from the current value, which may be mid-animation, so a new target continues
        // smoothly.
        animator = ValueAnimator.ofFloat(this.progress, clamp(progress));
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            HProgressBarLoading.this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A cancelled ValueAnimator still calls onAnimationEnd, so this flag keeps a cancel
            // from being reported as completion.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is cleared only if it still holds this animation, so a newer one
                // stored meanwhile is kept.
                if (animator == animation) {
                    animator = null;
                }
                if (!canceled && onEndListener != null) {
                    onEndListener.onEnd();
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private static float clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A width of 300 at progress 40 draws 120 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }

    public interface OnEndListener {
        void onEnd();
    }
}
