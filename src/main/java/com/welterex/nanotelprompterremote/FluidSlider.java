/*
 * Custom-drawn slider whose bubble radius is half the view height; position maps linearly onto the
 * track between r and width - r, for touches and drawing alike. Every change, by touch or by code,
 * is clamped to 0..1 and passed to positionListener; the text setters only redraw.
 */
package com.welterex.nanotelprompterremote;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.functions.ValueFunction;

/**
 * Progress slider of the remote panels: a bar with a round bubble whose position runs 0..1. Dragging it or
 * setPosition tells the position listener; the bubble shows bubbleText and the bar's right end shows endText.
 */
public class FluidSlider extends View {
    public float position;
    public String bubbleText = "", endText = "";
    public ValueFunction positionListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setPositionListener(ValueFunction listener) {
        positionListener = listener;
    }

    public void setPosition(float value) {
        // Moves made by code reach the listener too, not just drags.
        position = Math.max(0f, Math.min(1f, value));
        if (positionListener != null) positionListener.updateProgressBubble(position);
        invalidate();
    }

    public void setBubbleText(String text) {
        bubbleText = text;
        invalidate();
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    private float radius() {
        return getHeight() / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // For a 300 by 40 view, r is 20 and span is 260: a touch at x=150 gives (150-20)/260 =
        // 0.5, and one at x=10 gives a negative value that is clamped to 0.
        float span = getWidth() - 2 * radius();
        // Before layout, or when the view is no wider than it is tall, span is not positive; the
        // touch is then not handled, which avoids dividing by zero.
        if (span <= 0) return false;
        // While the finger is down, the parent is asked not to take over the gesture, such as a
        // pager swipe; ACTION_UP releases that.
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(e.getAction() != MotionEvent.ACTION_UP);
        setPosition((e.getX() - radius()) / span);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cx = r + position * (getWidth() - 2 * r);
        paint.setColor(Color.GRAY);
        canvas.drawRoundRect(0, r / 2, getWidth(), getHeight() - r / 2, r / 2, r / 2, paint);
        paint.setTextSize(r * 0.6f);
        paint.setColor(Color.WHITE);
        canvas.drawText(endText, getWidth() - 2 * r, r + r * 0.2f, paint);
        canvas.drawCircle(cx, r, r * 0.9f, paint);
        paint.setColor(Color.BLACK);
        canvas.drawText(bubbleText, cx, r + r * 0.2f, paint);
    }
}
