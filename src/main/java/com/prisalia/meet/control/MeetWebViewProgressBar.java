/*
 * Draws a blue rectangle from the left edge, the full height of the view, as wide as the progress
 * percentage of the view's width. setNormalProgress stores the value and redraws. setCurProgress
 * drives that same setter from a ValueAnimator, so each animation frame redraws, and it reports
 * the end through the listener. The progress field is the state both paths share, and onDraw reads
 * it.
 */
package com.prisalia.meet.control;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.prisalia.meet.listener.OnEndListener;

/**
 * Thin bar filled from the left to progress/100 of its width.
 */
public class MeetWebViewProgressBar extends View {

    private final Paint paint = new Paint();
    /**
     * Percentage in whole numbers; nothing clamps it, and onDraw scales whatever value is stored.
     */
    private int progress;

    public MeetWebViewProgressBar(Context context) {
        this(context, null);
    }

    public MeetWebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2196F3"));
    }

    /**
     * Sets the progress at once.
     */
    public void setNormalProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Animates from the current progress to the given one over duration ms, then calls
     * listener.onEnd().
     */
    public void setCurProgress(int progress, long duration, final OnEndListener listener) {
        // Starts from the stored progress, so a call made during an animation begins where the bar
        // is drawn at that moment.
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNormalProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also fires after a cancel, so the listener runs then as well; it
                // must not be null.
                listener.onEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scales the width as a float: for a 400 px view at progress 25, the rectangle runs from 0
        // to 100 px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
