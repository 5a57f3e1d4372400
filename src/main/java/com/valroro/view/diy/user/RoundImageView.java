/*
 * Draws the image clipped to the largest circle centred in the view, with the circle's radius set
 * by the view's shorter side.
 */
package com.valroro.view.diy.user;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Kept as a field and reset on each draw, so no new Path is made per frame.
     */
    private final Path clip = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        clip.reset();
        // For a 200x100 view the circle is centred at (100, 50) with radius 50, so the wider sides
        // are cut off.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving and restoring around the clip keeps the circle from limiting anything drawn after
        // the image.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
