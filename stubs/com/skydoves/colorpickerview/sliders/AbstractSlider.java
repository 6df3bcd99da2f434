package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

// Stand-in for skydoves colorpickerview (AbstractSlider): a bar whose selector runs 0..1 along its width (starting
// at 1); it shows its effect on the picker b's pure colour, and moving it recolours the picker.
public abstract class AbstractSlider extends View {
    public ColorPickerView b;
    public float position = 1f;
    public String preferenceName;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbstractSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour with this bar's effect at position p. */
    abstract int mix(int color, float p);

    public int assemble(int color) {
        return mix(color, position);
    }

    /** Redraws for the picker's current colour. */
    public void d() {
        invalidate();
    }

    public void setPreferenceName(String name) {
        // This is only stored; the library saves and restores the bar's position under it.
        preferenceName = name;
    }

    public int getSelectedX() {
        return Math.round(position * getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (getWidth() <= 0) return false;
        position = Math.max(0f, Math.min(1f, e.getX() / getWidth()));
        if (b != null) {
            // The picker is recoloured on every touch action; the library waits for release when
            // the picker's action mode is LAST.
            b.c(b.getColor(), true);
            b.e(b.d);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int pure = b == null ? Color.WHITE : b.getPureColor();
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, mix(pure, 0), mix(pure, 1), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(getSelectedX() - 3, 0, getSelectedX() + 3, getHeight(), paint);
    }
}
