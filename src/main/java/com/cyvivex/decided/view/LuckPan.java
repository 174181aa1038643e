/*
 * Draws a wheel of equal sectors, one per label, and turns it so a chosen sector ends under a
 * fixed pointer. setItems stores the labels and redraws, and setLuckNumber picks the index the
 * next spin lands on; both must come before startAnim, which reads them. startAnim animates
 * startAngle, which onDraw adds to every sector's angle, so startAngle is the one value the
 * animation and the drawing share. When the spin ends, the chosen label goes to the end callback.
 */
package com.cyvivex.decided.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The wheel: one sector per option with its text, and a pointer at the top. startAnim spins it
 * several turns and stops with the sector of setLuckNumber under the pointer.
 */
public class LuckPan extends View {
    /**
     * Sectors alternate between these two colours by index parity, so with an odd count the first
     * and last sectors share a colour.
     */
    private static final int[] COLORS = {Color.parseColor("#FFD54F"), Color.parseColor("#81D4FA")};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path pointer = new Path();
    private String[] items = new String[0];
    /**
     * Index into items of the sector the next spin lands on; startAnim and its end callback both
     * read it, so it must lie within items.
     */
    private int luckNumber;
    /**
     * Rotation in degrees added to every sector's start; it runs past 360 during a spin and is
     * folded back when the spin ends.
     */
    private float startAngle;
    private LuckPanAnimEndCallBack luckPanAnimEndCallBack;

    public LuckPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(String[] items) {
        this.items = items;
        invalidate();
    }

    public void setLuckNumber(int luckNumber) {
        this.luckNumber = luckNumber;
    }

    public void setLuckPanAnimEndCallBack(LuckPanAnimEndCallBack luckPanAnimEndCallBack) {
        this.luckPanAnimEndCallBack = luckPanAnimEndCallBack;
    }

    /**
     * Angles run clockwise from three o'clock, so the pointer stands at 270 degrees; the middle
     * of the chosen sector is turned to it after five whole turns.
     */
    public void startAnim() {
        float sweep = 360f / items.length;
        // Sector i starts at startAngle + i * sweep, so its middle sits at 270 when startAngle is
        // 270 - (i + 0.5) * sweep; with 4 items and luckNumber 2 that is 270 - 2.5 * 90 = 45.
        float target = 270 - (luckNumber + 0.5f) * sweep;
        // Java's % keeps the sign of the left side, so adding 360 and taking % again folds any
        // difference into 0 to 360: from 0 to a target of 45 the extra turn is 45, and from 100 to
        // -45 it is -145 + 360 = 215.
        float turn = ((target - startAngle) % 360 + 360) % 360;
        // Five whole turns plus the extra turn, e.g. 0 to 1845, so the wheel stops at the target
        // modulo 360 wherever it started.
        ValueAnimator animator = ValueAnimator.ofFloat(startAngle, startAngle + 5 * 360 + turn);
        animator.setDuration(3000);
        // Decelerating, the wheel moves fastest at first and creeps into the target.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // Each frame stores the animated angle for onDraw and asks for a redraw.
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Folding 1845 back to 45 draws the same picture and keeps the next spin's start
                // small; the next target step still works because it reduces the difference modulo
                // 360.
                startAngle %= 360;
                if (luckPanAnimEndCallBack != null) {
                    // luckNumber is read again here, so the label reported is whatever index is
                    // set when the spin ends.
                    luckPanAnimEndCallBack.onAnimEnd(items[luckNumber]);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius fits the smaller side with 8 px spare for the pointer; a 200 by 200 view
        // gives radius 92 centred at 100, 100.
        float radius = Math.min(getWidth(), getHeight()) / 2f - 8;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // With no items the loop draws nothing and only the pointer appears; the guard keeps sweep
        // finite.
        float sweep = items.length == 0 ? 360 : 360f / items.length;
        paint.setTextSize(radius / 6);
        for (int i = 0; i < items.length; i++) {
            float angle = startAngle + i * sweep;
            paint.setColor(COLORS[i % 2]);
            canvas.drawArc(rect, angle, sweep, true, paint);
            // Labels sit 0.6 of the radius out along each sector's middle angle; the extra third
            // of the text size lowers the baseline so the glyphs centre near that point.
            double middle = Math.toRadians(angle + sweep / 2);
            paint.setColor(Color.BLACK);
            canvas.drawText(items[i], cx + (float) Math.cos(middle) * radius * 0.6f,
                    cy + (float) Math.sin(middle) * radius * 0.6f + paint.getTextSize() / 3, paint);
        }
        // The pointer is a triangle whose base lies 4 px above the wheel's top edge and whose tip
        // is 0.2 of the radius inside it, straight above the centre; with radius 92 the tip
        // reaches y of about 26 in a 200-high view.
        pointer.reset();
        pointer.moveTo(cx - radius / 10, cy - radius - 4);
        pointer.lineTo(cx + radius / 10, cy - radius - 4);
        pointer.lineTo(cx, cy - radius * 0.8f);
        pointer.close();
        paint.setColor(Color.parseColor("#E53935"));
        canvas.drawPath(pointer, paint);
    }
}
