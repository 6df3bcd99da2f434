package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.flag.FlagView;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import core.MultiTaskRunnable;

// Stand-in for skydoves colorpickerview (ColorPickerView): an HSV wheel; touching it picks hue (angle) and saturation
// (distance from the centre), the attached alpha bar j and brightness bar k finish the colour; the flag shows it.
public class ColorPickerView extends FrameLayout {
    /** Colour before anything is picked. */
    public static int w = Color.WHITE;
    public AlphaSlideBar j;
    public BrightnessSlideBar k;
    /** Selected point. */
    public Point d;
    /**
     * This is only stored; the library saves and restores the chosen colour under this name.
     */
    public String preferenceName;
    private int pure = w, color = w;
    private ColorEnvelopeListener listener;
    private FlagView flag;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public int getColor() {
        return color;
    }

    /** Hue and saturation at the selected point, full brightness and alpha. */
    public int getPureColor() {
        return pure;
    }

    public Point getSelectedPoint() {
        return d;
    }

    public AlphaSlideBar getAlphaSlideBar() {
        return j;
    }

    public BrightnessSlideBar getBrightnessSlider() {
        return k;
    }

    public void setColorListener(ColorEnvelopeListener l) {
        listener = l;
    }

    public void setFlagView(FlagView view) {
        flag = view;
        view.setVisibility(GONE);
        addView(view);
    }

    /** Sets the colour (the bars' alpha and brightness applied to the pure colour) and tells the listener. */
    public void c(int col, boolean fromUser) {
        // fromUser is unused, while the library hands it on to its listener.
        color = j == null && k == null ? col : pure;
        if (j != null) color = j.assemble(color);
        if (k != null) color = k.assemble(color);
        if (listener != null) listener.onColorSelected(new ColorEnvelope(color));
        invalidate();
    }

    /** Puts the flag over the point (below it if flipping is allowed and there is no room above) and shows the colour. */
    public void e(Point p) {
        if (flag == null) return;
        flag.setVisibility(flag.flagMode == FlagMode.ALWAYS ? VISIBLE : GONE);
        if (p != null) {
            int y = p.y - flag.getHeight();
            flag.setX(p.x - flag.getWidth() / 2f);
            flag.setY(flag.flipAble && y < 0 ? p.y : y);
        }
        flag.onRefresh(new ColorEnvelope(color));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (d == null && w > 0 && h > 0) {
            d = new Point(w / 2, h / 2);
            post(new MultiTaskRunnable(4, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Every touch action picks a colour from angle and distance, clamped to the rim; the
        // library reads the pixel of its palette image, and in its LAST action mode it reports
        // only on release.
        float r = radius(), dx = e.getX() - getWidth() / 2f, dy = e.getY() - getHeight() / 2f;
        if (r <= 0) return false;
        double dist = Math.hypot(dx, dy);
        if (dist > r) {
            dx *= r / dist;
            dy *= r / dist;
        }
        d = new Point(Math.round(getWidth() / 2f + dx), Math.round(getHeight() / 2f + dy));
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        pure = Color.HSVToColor(new float[]{hue, (float) Math.min(1, Math.hypot(dx, dy) / r), 1f});
        if (j != null) j.d();
        if (k != null) k.d();
        c(pure, true);
        e(d);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (r <= 0) return;
        int[] hues = new int[7];
        for (int i = 0; i < 7; i++) hues[i] = Color.HSVToColor(new float[]{(i * 60) % 360, 1f, 1f});
        paint.setShader(new ComposeShader(new SweepGradient(cx, cy, hues, null),
                new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP), PorterDuff.Mode.SRC_OVER));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setShader(null);
        if (d != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawCircle(d.x, d.y, r / 12, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
