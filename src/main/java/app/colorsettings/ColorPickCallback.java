/*
 * Color picker callback for one swatch button. When a color is picked, it paints the swatch's
 * GradientDrawable background and text in that color. It then writes all ten swatch colors to the
 * preferences editor and commits them. Last, it selects the edited button in the row it belongs
 * to. The colors are read back from each button's text color, so a swatch's text color doubles as
 * its stored value.
 */
package app.colorsettings;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import com.welterex.nanotelprompterremote.R;

public final class ColorPickCallback implements ColorEnvelopeListener {
    /**
     * The swatch button this picker edits; its background must be a GradientDrawable and the view
     * must be a Button, or the casts below fail.
     */
    public final View view;
    public final ColorSettingsFragment holder;
    public final SharedPreferences.Editor editor;

    public ColorPickCallback(ColorSettingsFragment holder, View view, SharedPreferences.Editor editor) {
        super();
        this.holder = holder;
        this.view = view;
        this.editor = editor;
    }

    @Override
    public void onColorSelected(ColorEnvelope color) {
        View view = this.view;
        GradientDrawable backgroundBackground = (GradientDrawable)view.getBackground();
        int colorR = color.getColor();
        backgroundBackground.setColor(colorR);
        Button button = (Button)view;
        // Setting the text color to the picked color is what lets the loops below read every
        // swatch back with getCurrentTextColor.
        button.setTextColor(colorR);
        ColorSettingsFragment holder = this.holder;
        ViewGroup backgroundColorsLayout = holder.backgroundColorsLayout;
        // Every row must hold at least five Button children at indices 0 to 4. Keys are 1-based,
        // so child 0 is stored as BACKGROUND_COLOR_1 and child 4 as BACKGROUND_COLOR_5.
        View backgroundColorZero = backgroundColorsLayout.getChildAt(0);
        Button slot = (Button)backgroundColorZero;
        int backgroundColorZeroColor = slot.getCurrentTextColor();
        SharedPreferences.Editor editor = this.editor;
        editor.putInt("BACKGROUND_COLOR_1", backgroundColorZeroColor);
        ViewGroup backgroundColorsLayout2 = holder.backgroundColorsLayout;
        View backgroundColorOne = backgroundColorsLayout2.getChildAt(1);
        slot = (Button)backgroundColorOne;
        int backgroundColorOneColor = slot.getCurrentTextColor();
        editor.putInt("BACKGROUND_COLOR_2", backgroundColorOneColor);
        ViewGroup backgroundColorsLayout3 = holder.backgroundColorsLayout;
        View backgroundColorTwo = backgroundColorsLayout3.getChildAt(2);
        slot = (Button)backgroundColorTwo;
        int backgroundColorTwoColor = slot.getCurrentTextColor();
        editor.putInt("BACKGROUND_COLOR_3", backgroundColorTwoColor);
        ViewGroup backgroundColorsLayout4 = holder.backgroundColorsLayout;
        View backgroundColorThree = backgroundColorsLayout4.getChildAt(3);
        slot = (Button)backgroundColorThree;
        int backgroundColorThreeColor = slot.getCurrentTextColor();
        editor.putInt("BACKGROUND_COLOR_4", backgroundColorThreeColor);
        ViewGroup backgroundColorsLayout5 = holder.backgroundColorsLayout;
        View backgroundColorFour = backgroundColorsLayout5.getChildAt(4);
        slot = (Button)backgroundColorFour;
        int backgroundColorFourColor = slot.getCurrentTextColor();
        editor.putInt("BACKGROUND_COLOR_5", backgroundColorFourColor);
        // The same five-slot save for the text color row, under TEXT_COLOR_1 to TEXT_COLOR_5.
        ViewGroup textColorsLayout = holder.textColorsLayout;
        View textColor1 = textColorsLayout.getChildAt(0);
        slot = (Button)textColor1;
        int textColor1Color = slot.getCurrentTextColor();
        editor.putInt("TEXT_COLOR_1", textColor1Color);
        ViewGroup textColorsLayout2 = holder.textColorsLayout;
        View textColor2 = textColorsLayout2.getChildAt(1);
        slot = (Button)textColor2;
        int textColor2Color = slot.getCurrentTextColor();
        editor.putInt("TEXT_COLOR_2", textColor2Color);
        ViewGroup textColorsLayout3 = holder.textColorsLayout;
        View textColor3 = textColorsLayout3.getChildAt(2);
        slot = (Button)textColor3;
        int textColor3Color = slot.getCurrentTextColor();
        editor.putInt("TEXT_COLOR_3", textColor3Color);
        ViewGroup textColorsLayout4 = holder.textColorsLayout;
        View textColor4 = textColorsLayout4.getChildAt(3);
        slot = (Button)textColor4;
        int textColor4Color = slot.getCurrentTextColor();
        editor.putInt("TEXT_COLOR_4", textColor4Color);
        ViewGroup textColorsLayout5 = holder.textColorsLayout;
        View textColor5 = textColorsLayout5.getChildAt(4);
        slot = (Button)textColor5;
        int textColor5Color = slot.getCurrentTextColor();
        editor.putInt("TEXT_COLOR_5", textColor5Color);
        // commit writes synchronously, so all ten colors are on disk before the selection below
        // runs.
        editor.commit();
        // The button's parent tells which row it sits in. A parent with id backgroundColorsFrame
        // means background; any other parent is treated as the text row.
        LinearLayout buttonContainer = (LinearLayout)button.getParent();
        int viewId = buttonContainer.getId();
        if(viewId == R.id.backgroundColorsFrame) {
            holder.selectBackgroundColor(button);
            return;
        }
        holder.selectTextColor(button);
    }
}
