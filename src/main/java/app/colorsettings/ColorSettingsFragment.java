/*
 * Builds a settings screen for the look of on-screen text. It fills preset color buttons from the
 * COLORS_SP preferences and mirrors the fields of the activity's shared SettingsStore into check
 * boxes and sliders; the setters here save changes back to that store. onCreateView must run
 * first, because it replaces activity.settings with a freshly loaded store that onViewCreated then
 * reads for the initial check states, slider positions and rotation tints. Color choices pass
 * through selectBackgroundColor and selectTextColor, which update the preview text, move a check
 * icon to the chosen button, record its child index in COLORS_SP and save the color into the
 * store. refreshSettings reloads the store and repeats the same view sync, while showColorPicker
 * builds a picker dialog whose result goes to a callback holding the clicked view.
 */
package app.colorsettings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.DynamicColors;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import com.welterex.nanotelprompterremote.HomeActivity;

import com.welterex.nanotelprompterremote.R;
import com.welterex.nanotelprompterremote.SettingsSlider;

import java.util.ArrayList;


public class ColorSettingsFragment extends Fragment implements View.OnClickListener {

    /**
     * Paints the five preset buttons of each row from COLORS_SP, falling back to red, white,
     * black, yellow and green for slots 1 to 5. Each color is set both as the button's rounded
     * background and as its text color. selectBackgroundColor and selectTextColor later read the
     * color back through getCurrentTextColor, so the text color is the value that counts. Each row
     * needs at least six children, with Buttons in the first five places, or getChildAt or the
     * casts fail.
     */
    public static void applyColors(LinearLayout backgroundColorsLayout, LinearLayout textColorsLayout, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("COLORS_SP", 0);

        // mutate() gives this drawable its own state. Drawables loaded from the same resource can
        // share state, so without it setColor on one could recolor every button that uses
        // view_rounded_corners.
        GradientDrawable bc1 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        // Uses the same key and fallback as the setTextColor call below it. If they drifted apart,
        // the swatch shown and the color later read from the button's text would differ.
        bc1.setColor(sharedPreferences.getInt("BACKGROUND_COLOR_1", Color.RED));
        ((Button) backgroundColorsLayout.getChildAt(0)).setTextColor(sharedPreferences.getInt("BACKGROUND_COLOR_1", Color.RED));
        backgroundColorsLayout.getChildAt(0).setBackground(bc1);

        GradientDrawable bc2 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        bc2.setColor(sharedPreferences.getInt("BACKGROUND_COLOR_2", Color.WHITE));
        ((Button) backgroundColorsLayout.getChildAt(1)).setTextColor(sharedPreferences.getInt("BACKGROUND_COLOR_2", Color.WHITE));
        backgroundColorsLayout.getChildAt(1).setBackground(bc2);

        GradientDrawable bc3 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        bc3.setColor(sharedPreferences.getInt("BACKGROUND_COLOR_3", Color.BLACK));
        ((Button) backgroundColorsLayout.getChildAt(2)).setTextColor(sharedPreferences.getInt("BACKGROUND_COLOR_3", Color.BLACK));
        backgroundColorsLayout.getChildAt(2).setBackground(bc3);

        GradientDrawable bc4 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        bc4.setColor(sharedPreferences.getInt("BACKGROUND_COLOR_4", Color.YELLOW));
        ((Button) backgroundColorsLayout.getChildAt(3)).setTextColor(sharedPreferences.getInt("BACKGROUND_COLOR_4", Color.YELLOW));
        backgroundColorsLayout.getChildAt(3).setBackground(bc4);

        GradientDrawable bc5 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        bc5.setColor(sharedPreferences.getInt("BACKGROUND_COLOR_5", Color.GREEN));
        ((Button) backgroundColorsLayout.getChildAt(4)).setTextColor(sharedPreferences.getInt("BACKGROUND_COLOR_5", Color.GREEN));
        backgroundColorsLayout.getChildAt(4).setBackground(bc5);

        // Index 5 gets a see-through background instead of a stored color. onViewCreated gives the
        // last child of the row the picker listener, and that is this child when the row has
        // exactly six children.
        GradientDrawable bt0 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        bt0.setColor(Color.TRANSPARENT);
        backgroundColorsLayout.getChildAt(5).setBackground(bt0);

        GradientDrawable tc1 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        tc1.setColor(sharedPreferences.getInt("TEXT_COLOR_1", Color.RED));
        ((Button) textColorsLayout.getChildAt(0)).setTextColor(sharedPreferences.getInt("TEXT_COLOR_1", Color.RED));
        textColorsLayout.getChildAt(0).setBackground(tc1);

        GradientDrawable tc2 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        tc2.setColor(sharedPreferences.getInt("TEXT_COLOR_2", Color.WHITE));
        ((Button) textColorsLayout.getChildAt(1)).setTextColor(sharedPreferences.getInt("TEXT_COLOR_2", Color.WHITE));
        textColorsLayout.getChildAt(1).setBackground(tc2);

        GradientDrawable tc3 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        tc3.setColor(sharedPreferences.getInt("TEXT_COLOR_3", Color.BLACK));
        ((Button) textColorsLayout.getChildAt(2)).setTextColor(sharedPreferences.getInt("TEXT_COLOR_3", Color.BLACK));
        textColorsLayout.getChildAt(2).setBackground(tc3);

        GradientDrawable tc4 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        tc4.setColor(sharedPreferences.getInt("TEXT_COLOR_4", Color.YELLOW));
        ((Button) textColorsLayout.getChildAt(3)).setTextColor(sharedPreferences.getInt("TEXT_COLOR_4", Color.YELLOW));
        textColorsLayout.getChildAt(3).setBackground(tc4);

        GradientDrawable tc5 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        tc5.setColor(sharedPreferences.getInt("TEXT_COLOR_5", Color.GREEN));
        ((Button) textColorsLayout.getChildAt(4)).setTextColor(sharedPreferences.getInt("TEXT_COLOR_5", Color.GREEN));
        textColorsLayout.getChildAt(4).setBackground(tc5);

        // The sixth child of the text row gets the same transparent treatment.
        GradientDrawable tt0 = (GradientDrawable) context.getResources().getDrawable(R.drawable.view_rounded_corners).mutate();
        tt0.setColor(Color.TRANSPARENT);
        textColorsLayout.getChildAt(5).setBackground(tt0);
    }

    /**
     * The host activity, cast in onCreateView. Its settings field is the SettingsStore that every
     * setter in this fragment reads and saves.
     */
    public HomeActivity             activity;
    public CheckBox                 mirrorCheckBox;
    public CheckBox                 boldCheckBox;
    public CheckBox                 italicCheckBox;
    public CheckBox                 centerCheckBox;
    public CheckBox                 uppercaseCheckBox;
    public CheckBox                 shadowCheckBox;

    public SettingsSlider           offsetSlider;
    public SettingsSlider           paddingSlider;
    public SettingsSlider           alphaSlider;
    public SettingsSlider           opacitySlider;
    public SettingsSlider           sizeSlider;
    public SettingsSlider           lineSpacingSlider;
    public SettingsSlider           widthSlider;

    public TextView                 spacingLabel;
    public TextView                 sizeLabel;
    public TextView                 fontLabel;
    public TextView                 speedLabel;
    public TextView                 opacityLabel;
    public Chip                     resetChip;
    public TextView                 previewText;

    /**
     * Rows of color buttons. In each row the last child opens the picker, and the others hold
     * preset colors in their text color.
     */
    public LinearLayout             textColorsLayout;
    public LinearLayout             backgroundColorsLayout;
    /**
     * Captured from the first rotation button before any tint is applied, so updateIconTints can
     * return unselected buttons to their original look.
     */
    public ColorFilter              defaultColorFilter;

    /**
     * The button last chosen in each row. onSaveInstanceState stores their view ids, and
     * onViewCreated looks the buttons up again after the fragment is recreated.
     */
    public Button                   selectedTextButton;
    public Button                   selectedBackgroundButton;
    public View                     rootView;
    /**
     * These listener instances are created once with the fragment and shared by every view they
     * are attached to in onViewCreated.
     */
    public final TouchListener      touchListener       = new TouchListener(3,this);
    public final PresetClickListener textColorClickListener = new PresetClickListener(this);
    public final SlotClickListener backgroundColorClickListener = new SlotClickListener(this);
    public final PickerLowerClickListener textPickerListener = new PickerLowerClickListener(this);
    public final PickerUpperClickListener backgroundPickerListener = new PickerUpperClickListener(this);
    public final SliderChangeListener sliderListener = new SliderChangeListener(this);

    /**
     * Does nothing. The views set up in onViewCreated get their own listener objects, and this
     * fragment itself is never passed to setOnClickListener.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // DynamicColors wraps the activity only when the device supports dynamic color. Cloning
        // the inflater with this context makes the inflated layout resolve theme attributes
        // against that wrapper.
        Context contextThemeWrapper = DynamicColors.wrapContextIfAvailable(getActivity());
        activity = (HomeActivity) getActivity();
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework adds the returned view itself.
        rootView = inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fragment_color_settings, container, false);

        // Loading a new store here replaces whatever the activity held, so onViewCreated and every
        // setter work from the values as persisted at this moment.
        activity.settings = new SettingsStore(getActivity());
        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        view.setBackgroundColor(Color.TRANSPARENT);
        getContext().getSharedPreferences("Text", 0);

        // All seven sliders share sliderListener. It is attached here, before the stored values
        // are pushed in at the end of this method.
        alphaSlider = (SettingsSlider) view.findViewById(R.id.alphaSlider);
        offsetSlider = view.findViewById(R.id.offsetSlider);
        offsetSlider.setListener(sliderListener);
        paddingSlider = view.findViewById(R.id.paddingSlider);
        paddingSlider.setListener(sliderListener);
        opacitySlider = (SettingsSlider) view.findViewById(R.id.opacitySlider);

        sizeSlider = (SettingsSlider) view.findViewById(R.id.sizeSlider);

        lineSpacingSlider = (SettingsSlider) view.findViewById(R.id.lineSpacingSlider);

        resetChip = view.findViewById(R.id.resetChip);
        widthSlider = (SettingsSlider) view.findViewById(R.id.widthSlider);
        lineSpacingSlider.setListener(sliderListener);
        widthSlider.setListener(sliderListener);
        alphaSlider.setListener(sliderListener);
        opacitySlider.setListener(sliderListener);
        sizeSlider.setListener(sliderListener);

        speedLabel = view.findViewById(R.id.speedLabel);
        spacingLabel = view.findViewById(R.id.spacingLabel);
        sizeLabel = view.findViewById(R.id.sizeLabel);
        opacityLabel = view.findViewById(R.id.opacityLabel);
        fontLabel = view.findViewById(R.id.fontLabel);
        previewText = view.findViewById(R.id.previewText);

        mirrorCheckBox = view.findViewById(R.id.mirrorCheckBox);
        centerCheckBox = view.findViewById(R.id.centerCheckBox);
        uppercaseCheckBox = view.findViewById(R.id.uppercaseCheckBox);
        shadowCheckBox = view.findViewById(R.id.shadowCheckBox);
        boldCheckBox = view.findViewById(R.id.boldCheckBox);
        italicCheckBox = view.findViewById(R.id.italicCheckBox);

        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        FrameLayout fontStyleLayout = (FrameLayout) view.findViewById(R.id.fontStyleLayout);
        // Only children with a tag get the touch listener; untagged children are skipped.
        for (int i = 0; i < fontStyleLayout.getChildCount(); i++) {
            if (fontStyleLayout.getChildAt(i).getTag() != null) {
                fontStyleLayout.getChildAt(i).setOnTouchListener(this.touchListener);
            }
        }
        FrameLayout fontNamesButtonLayout = (FrameLayout) view.findViewById(R.id.fontNamesLayout);
        for (int i = 0; i < fontNamesButtonLayout.getChildCount(); i++) {
            if (fontNamesButtonLayout.getChildAt(i).getTag() != null) {
                fontNamesButtonLayout.getChildAt(i).setOnTouchListener(touchListener);
            }
        }

        LinearLayout rotationLayout = (LinearLayout) view.findViewById(R.id.rotationLayout);
        // Must be read before updateIconTints runs just below, because that method gives this
        // filter to every rotation button that is not selected.
        defaultColorFilter = ((ImageButton) rotationLayout.getChildAt(0)).getColorFilter();

        // Each rotation button gets a new RotationClickListener, unlike the shared listeners held
        // in fields.
        for (int i = 0; i < rotationLayout.getChildCount(); i++) {
            rotationLayout.getChildAt(i).setOnClickListener(new RotationClickListener(this));
        }
        updateIconTints(activity.settings.rotation);
        // Initial check states are applied before the change listeners are attached below, so
        // these setChecked calls do not reach SettingsCheckedChangeListener. setMirrored and
        // setCentered are called directly instead, and both save the store.
        if (activity.settings.mirrored == 1) {
            mirrorCheckBox.setChecked(true);
            setMirrored(true);
        }
        if (activity.settings.alignment == 4) {
            centerCheckBox.setChecked(true);
            setCentered(true);

        }
        if (activity.settings.uppercase == 1) uppercaseCheckBox.setChecked(true);
        if (activity.settings.shadow) shadowCheckBox.setChecked(true);
        boldCheckBox.setChecked(activity.settings.bold);
        italicCheckBox.setChecked(activity.settings.italic);
        resetChip.setOnClickListener(new ToggleClickListener(this));

        // Each check box gets its own listener, told apart by an int: 5 for mirror, 0 center, 1
        // uppercase, 2 shadow, 3 bold, 4 italic.
        mirrorCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(5,this));
        centerCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(0,this));
        uppercaseCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(1,this));
        shadowCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(2,this));
        boldCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(3,this));
        italicCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(4,this));

        // Both color rows are bound here. onResume passes these fields to applyColors, and the
        // fragment lifecycle runs onResume after onViewCreated.
        backgroundColorsLayout = (LinearLayout) view.findViewById(R.id.backgroundColorsFrame);

        // Every child, including the last, first gets the preset listener. The next statement then
        // replaces the last child's listener with the picker one, since a view keeps only one
        // click listener.
        for (int i = 0; i < backgroundColorsLayout.getChildCount(); i++)
            backgroundColorsLayout.getChildAt(i).setOnClickListener(backgroundColorClickListener);

        backgroundColorsLayout.getChildAt(backgroundColorsLayout.getChildCount() - 1).setOnClickListener(backgroundPickerListener);

        textColorsLayout = (LinearLayout) view.findViewById(R.id.textSelectorFrame);
        // This loop stops one child short, so the last child of the text row only ever gets the
        // picker listener below.
        for (int i = 0; i < textColorsLayout.getChildCount() - 1; i++)
            textColorsLayout.getChildAt(i).setOnClickListener(textColorClickListener);

        textColorsLayout.getChildAt(textColorsLayout.getChildCount() - 1).setOnClickListener(textPickerListener);

        // Only the button references are restored here; no icon or preview is updated.
        if (savedInstanceState != null) {
            // The keys must match the ones written in onSaveInstanceState(Bundle) exactly as spelled.
            selectedBackgroundButton = view.findViewById(savedInstanceState.getInt("SELECTED_BACGROUND_COLOLR"));
            selectedTextButton = view.findViewById(savedInstanceState.getInt("SELECTED_TEXT_COLOLR"));
        }

        view.findViewById(R.id.fillAllButton).setOnClickListener(new RotateClickListener(this));

        // Opacity is stored on a 0–255 scale and shown as a percentage rounded up. For example,
        // 128 gives ceil(12800 / 255) = ceil(50.2) = 51, and 255 gives 100. The clamps keep stored
        // values outside 0–255 from producing a percentage outside 0–100.
        double o = Math.ceil(((float) activity.settings.opacity * 100 / 255));
        if (o > 100) o = 100;
        if (o < 0) o = 0;

        // Font size passes through unchanged but is bounded to 7–300, so a stored 400 shows as
        // 300.
        int fs = activity.settings.fontSize;
        if (fs > 300) fs = 300;
        if (fs < 7) fs = 7;

        // Line spacing is doubled for the slider: a stored 25 shows as 50, and anything above 40
        // hits the cap of 80.
        int ls = activity.settings.lineSpacing * 2;
        if (ls > 80) ls = 80;
        if (ls < 0) ls = 0;

        // Width is limited to 5–100, and padding below it to 0–30.
        int fw = activity.settings.width;
        if (fw < 5) fw = 5;
        if (fw > 100) fw = 100;

        int fp = activity.settings.padding;
        if (fp < 0) fp = 0;
        if (fp > 30) fp = 30;

        // Offset is shifted and scaled. A stored 5 becomes (5 − 3) × 10 = 20, a stored 0 becomes
        // −30, and a stored 14 would give 110 and is capped at 100.
        int fo = (activity.settings.offset - 3) * 10;
        if (fo > 100) fo = 100;
        if (fo < -30) fo = -30;

        // Alpha is used as it is within 0–100, unlike opacity, which is converted from 0–255.
        int fa = activity.settings.alpha;
        if (fa > 100) fa = 100;
        if (fa < 0) fa = 0;

        opacitySlider.getSlider().setValue((int) o);
        sizeSlider.getSlider().setValue((int) fs);
        lineSpacingSlider.getSlider().setValue((int) ls);
        // The chip text is swapped only when resetLabel is set; otherwise the text from the layout
        // stays.
        if (activity.settings.resetLabel) resetChip.setText(R.string.preferences);
        widthSlider.getSlider().setValue((int) fw);
        alphaSlider.getSlider().setValue((int) fa);
        paddingSlider.getSlider().setValue((int) fp);
        offsetSlider.getSlider().setValue((int) fo);

        // Registered last, after every field above is bound. An OnGlobalLayoutListener is called
        // on each layout pass of this view tree until it is removed.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ButtonSizeLayoutListener(this, view));
    }

    /**
     * Saves the mirror flag as 1 or 0. Checked flips the preview horizontally with a scale of −1,
     * and unchecked restores a scale of 1. Each call saves the store right away.
     */
    public final void setMirrored(boolean checked) {
        if (checked) {
            // Only the checked branch enables the chip; unchecking leaves its enabled state as it
            // was.
            resetChip.setEnabled(checked);
            this.activity.settings.mirrored = 1;
            this.activity.settings.save();
            previewText.setScaleX(-1);
            previewText.setScaleY(1);
            previewText.setTranslationX(1);
        } else {
            this.activity.settings.mirrored = 0;
            this.activity.settings.save();
            previewText.setScaleX(1);
            previewText.setScaleY(1);
            previewText.setTranslationX(1);
        }
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // Colors are reapplied on every resume, so any change to COLORS_SP made while the fragment
        // was paused shows up in the buttons.
        applyColors(backgroundColorsLayout, textColorsLayout, getContext());
    }

    /**
     * Does nothing before onCreateView has set the activity. It reloads the store and pushes every
     * stored value into the views, using the same conversions and clamps as onViewCreated, so the
     * two blocks must be changed together. The change listeners are already attached at this
     * point, so a setChecked call that actually changes a box also runs its listener.
     */
    public final void refreshSettings() {
        if (activity == null) return;
        activity.settings = new SettingsStore(activity);
        if (this.activity.settings.mirrored == 1) {
            mirrorCheckBox.setChecked(true);
            setMirrored(true);
        } else {
            mirrorCheckBox.setChecked(false);
            setMirrored(false);
        }
        if (this.activity.settings.alignment == 4) {
            centerCheckBox.setChecked(true);
            setCentered(true);
        } else {
            centerCheckBox.setChecked(false);
            setCentered(false);

        }
        if (this.activity.settings.uppercase == 1) uppercaseCheckBox.setChecked(true);
        else uppercaseCheckBox.setChecked(false);
        if (this.activity.settings.shadow) shadowCheckBox.setChecked(true);
        else shadowCheckBox.setChecked(false);
        boldCheckBox.setChecked(this.activity.settings.bold);
        italicCheckBox.setChecked(this.activity.settings.italic);
        double o = Math.ceil(((float) this.activity.settings.opacity * 100 / 255));
        if (o > 100) o = 100;
        if (o < 0) o = 0;

        int fs = this.activity.settings.fontSize;
        if (fs > 300) fs = 300;
        if (fs < 7) fs = 7;

        int ls = this.activity.settings.lineSpacing * 2;
        if (ls > 80) ls = 80;
        if (ls < 0) ls = 0;

        int fw = this.activity.settings.width;
        if (fw < 5) fw = 5;
        if (fw > 100) fw = 100;

        int fp = this.activity.settings.padding;
        if (fp < 0) fp = 0;
        if (fp > 30) fp = 30;

        int fo = (this.activity.settings.offset - 3) * 10;
        if (fo > 100) fo = 100;
        if (fo < -30) fo = -30;

        int fa = this.activity.settings.alpha;
        if (fa > 100) fa = 100;
        if (fa < 0) fa = 0;

        opacitySlider.getSlider().setValue((int) o);
        sizeSlider.getSlider().setValue((int) fs);
        lineSpacingSlider.getSlider().setValue((int) ls);
        widthSlider.getSlider().setValue((int) fw);
        alphaSlider.getSlider().setValue((int) fa);
        paddingSlider.getSlider().setValue((int) fp);
        offsetSlider.getSlider().setValue((int) fo);

        updateIconTints(this.activity.settings.rotation);
        // Button colors are repainted before restoreSelections, which reads each chosen color back
        // from the button's text color.
        applyColors(backgroundColorsLayout, textColorsLayout, getContext());

        restoreSelections();

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // If selectedBackgroundButton is still null, the NullPointerException is caught and
        // neither key is written. If only selectedTextButton is null, the background key is
        // written and the text key is not.
        try {
            bundle.putInt("SELECTED_BACGROUND_COLOLR", selectedBackgroundButton.getId());
            bundle.putInt("SELECTED_TEXT_COLOLR", selectedTextButton.getId());

        } catch (Exception exception) {
            return;
        }
    }

    /**
     * Reads the color from the button's text color, not its background, and paints the preview
     * background with it. It then moves the check icon to this button, stores the button's child
     * index under SELECTED_BGCOLOR and saves the color into the store. commit() writes
     * synchronously, so the index is persisted before the store is saved.
     */
    public final void selectBackgroundColor(Button button) {

        int selectedColor = button.getCurrentTextColor();
        previewText.setBackground((new ColorDrawable(selectedColor)));

        // The loop skips the last child, so the picker button never gains or loses a check icon
        // here.
        for (int i = 0; i < backgroundColorsLayout.getChildCount() - 1; i++) {
            Button b = (Button) backgroundColorsLayout.getChildAt(i);
            b.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        showCheckIcon(button, R.drawable.ic_check_circle_black);
        SharedPreferences.Editor editor = getContext().getSharedPreferences("COLORS_SP", 0).edit();
        selectedBackgroundButton = button;
        // indexOfChild gives the button's position in the row, which is the index
        // restoreSelections later passes to getChildAt.
        editor.putInt("SELECTED_BGCOLOR", backgroundColorsLayout.indexOfChild(button));
        editor.commit();

        this.activity.settings.backgroundColor = selectedBackgroundButton.getCurrentTextColor();
        this.activity.settings.save();
    }

    /**
     * Works like selectBackgroundColor for the text row. It updates the preview's text color,
     * moves the check icon within textColorsLayout, stores the index under SELECTED_TCOLOR and
     * saves the color into the store.
     */
    public final void selectTextColor(Button button) {
        int selectedColor = button.getCurrentTextColor();
        previewText.setTextColor(selectedColor);

        this.activity.settings.textColor = selectedColor;
        this.activity.settings.save();

        for (int i = 0; i < textColorsLayout.getChildCount() - 1; i++) {
            Button b = (Button) textColorsLayout.getChildAt(i);
            b.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        showCheckIcon(button, R.drawable.ic_check_circle_black);
        SharedPreferences.Editor editor = getContext().getSharedPreferences("COLORS_SP", 0).edit();
        selectedTextButton = button;
        editor.putInt("SELECTED_TCOLOR", textColorsLayout.indexOfChild(button));
        editor.commit();
        this.activity.settings.textColor = selectedTextButton.getCurrentTextColor();
        this.activity.settings.save();

    }

    /**
     * Stores the alignment using View's text alignment constants, where 4 is TEXT_ALIGNMENT_CENTER
     * and 2 is TEXT_ALIGNMENT_TEXT_START. Gravity is set as well, to match. onViewCreated and
     * refreshSettings test for 4, so any other stored value counts as not centered.
     */
    public final void setCentered(boolean centered) {
        if (centered) {
            this.activity.settings.alignment = 4;
            this.activity.settings.save();
            previewText.setTextAlignment(4);
            previewText.setGravity(Gravity.CENTER);
        } else {
            this.activity.settings.alignment = 2;
            this.activity.settings.save();
            previewText.setTextAlignment(2);
            previewText.setGravity(Gravity.START);
        }
    }

    /**
     * Builds the color picker dialog by hand from dialog_color_picker. Each required child is
     * looked up in turn, and missingId is updated just before each lookup, so a null result makes
     * the error name the first missing id. On success the dialog is shown and the method returns;
     * the throw at the end runs only when a view is missing. The clicked view and a COLORS_SP
     * editor are handed to ColorPickCallback.
     */
    public final void showColorPicker(View v) {

        SharedPreferences preferences = getContext().getSharedPreferences("COLORS_SP", 0);
        SharedPreferences.Editor editor = preferences.edit();

        ColorPickerDialog.Builder builder = new ColorPickerDialog.Builder(getContext(), 4);
        builder.shouldShowAlphaSlideBar = true;
        builder.shouldShowBrightnessSlideBar = true;
        AlertController.AlertParams params = builder.P;
        builder.bottomSpace = V0.h_2.m(params.mContext, 10);

        // Bind the picker dialog views; every one of them is required
        View pickerLayout = LayoutInflater.from(params.mContext).inflate(R.layout.dialog_color_picker, null, false);
        int missingId = R.id.alphaSlideBar;
        AlphaSlideBar alphaSlideBar = (AlphaSlideBar) V0.h_2.n(pickerLayout, R.id.alphaSlideBar);
        if (alphaSlideBar != null) {
            missingId = R.id.alphaSlideBarFrame;
            FrameLayout alphaFrame = (FrameLayout) V0.h_2.n(pickerLayout, R.id.alphaSlideBarFrame);
            if (alphaFrame != null) {
                missingId = R.id.brightnessSlideBar;
                BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) V0.h_2.n(pickerLayout, R.id.brightnessSlideBar);
                if (brightnessSlideBar != null) {
                    missingId = R.id.brightnessSlideBarFrame;
                    FrameLayout brightnessFrame = (FrameLayout) V0.h_2.n(pickerLayout, R.id.brightnessSlideBarFrame);
                    if (brightnessFrame != null) {
                        missingId = R.id.colorPickerView;
                        ColorPickerView pickerView = (ColorPickerView) V0.h_2.n(pickerLayout, R.id.colorPickerView);
                        if (pickerView != null) {
                            missingId = R.id.colorPickerViewFrame;
                            FrameLayout pickerFrame = (FrameLayout) V0.h_2.n(pickerLayout, R.id.colorPickerViewFrame);
                            if (pickerFrame != null) {
                                missingId = R.id.space_bottom;
                                Space bottomSpace = (Space) V0.h_2.n(pickerLayout, R.id.space_bottom);
                                if (bottomSpace != null) {
                                    builder.dialogBinding = new W0.a_2((ScrollView) pickerLayout, alphaSlideBar, alphaFrame,
                                            brightnessSlideBar, brightnessFrame, pickerView, pickerFrame, bottomSpace);
                                    builder.colorPickerView = pickerView;

                                    // Attach the alpha slide bar to the picker
                                    pickerView.j = alphaSlideBar;
                                    alphaSlideBar.b = pickerView;
                                    alphaSlideBar.d();
                                    if (pickerView.getPreferenceName() != null) {
                                        alphaSlideBar.setPreferenceName(pickerView.getPreferenceName());
                                    }

                                    // Attach the brightness slide bar to the picker
                                    ColorPickerView attachedPicker = builder.colorPickerView;
                                    BrightnessSlideBar attachedBrightness = (BrightnessSlideBar) builder.dialogBinding.e;
                                    attachedPicker.k = attachedBrightness;
                                    attachedBrightness.b = attachedPicker;
                                    attachedBrightness.d();
                                    if (attachedPicker.getPreferenceName() != null) {
                                        attachedBrightness.setPreferenceName(attachedPicker.getPreferenceName());
                                    }

                                    builder.colorPickerView.setColorListener(new V0.d_2());
                                    params.mView = (ScrollView) builder.dialogBinding.a;

                                    ColorPickerView flagTarget = builder.colorPickerView;
                                    // The flag layout is inflated into the flag view and given
                                    // wrap-content params. It is then measured with unspecified
                                    // specs and laid out at its measured size, so it has real
                                    // dimensions before being attached to the picker.
                                    ColorFlagView flagView = new ColorFlagView(getContext());
                                    flagView.flagMode = FlagMode.ALWAYS;
                                    flagView.flipAble = true;
                                    View flagLayout = LayoutInflater.from(flagView.getContext()).inflate(R.layout.layout_flag, flagView);
                                    flagLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                                    flagLayout.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
                                            View.MeasureSpec.makeMeasureSpec(0, 0));
                                    flagLayout.layout(0, 0, flagLayout.getMeasuredWidth(), flagLayout.getMeasuredHeight());
                                    // These two lookups search the flag view, which now contains
                                    // the layout inflated above, so they must come after that
                                    // inflate call.
                                    flagView.colorCodeText = (TextView) flagView.findViewById(R.id.flag_color_code);
                                    flagView.colorCodeLayout = (LinearLayout) flagView.findViewById(R.id.flag_color_layout);
                                    flagTarget.setFlagView(flagView);

                                    String positiveText = getString(R.string.select);
                                    // The positive button's listener wraps both the builder and
                                    // this callback. The negative button uses
                                    // DismissClickListener.
                                    ColorPickCallback callback = new ColorPickCallback(this, v, editor);
                                    V0.e_2 positiveListener = new V0.e_2(builder, callback);
                                    params.mPositiveButtonText = positiveText;
                                    params.mPositiveButtonListener = positiveListener;
                                    String negativeText = getString(R.string.cancel);
                                    DismissClickListener dismissListener = new DismissClickListener();
                                    params.mNegativeButtonText = negativeText;
                                    params.mNegativeButtonListener = dismissListener;
                                    // Overrides the values set at the start of this method; the
                                    // last assignment before create() is the one in effect.
                                    builder.shouldShowBrightnessSlideBar = true;
                                    builder.shouldShowAlphaSlideBar = false;
                                    builder.create().show();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = pickerLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Falls back to child 2 of the background row and child 1 of the text row when nothing was
     * stored; with the defaults in applyColors, those are black and white. The stored index is
     * used without a range check, so an index past the end of a row gives a null button.
     */
    public final void restoreSelections() {
        SharedPreferences preferences = getContext().getSharedPreferences("COLORS_SP", 0);

        int i = preferences.getInt("SELECTED_BGCOLOR", 2);
        showCheckIcon((Button) backgroundColorsLayout.getChildAt(i), R.drawable.ic_check_circle_black);
        // The selection call also updates the preview and saves the store, so each restore writes
        // the store for both rows.
        selectBackgroundColor((Button) backgroundColorsLayout.getChildAt(i));

        i = preferences.getInt("SELECTED_TCOLOR", 1);
        showCheckIcon((Button) textColorsLayout.getChildAt(i), R.drawable.ic_check_circle_black);
        selectTextColor((Button) textColorsLayout.getChildAt(i));
    }

    /**
     * Centers the icon horizontally through left padding. For example, a 120 px wide button with a
     * 48 px icon gets 120/2 − 48/2 = 36. Integer division rounds each half down. A button that has
     * not been laid out yet has width 0, which gives negative padding.
     */
    public final void showCheckIcon(Button button, int id) {
        Drawable drawable = getResources().getDrawable(id);
        int leftPadding = button.getWidth() / 2 - drawable.getIntrinsicWidth() / 2;
        button.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        button.setPadding(leftPadding, 0, 0, 0);

    }

    /**
     * Tints the rotation button whose own view rotation equals the given angle with the theme's
     * colorPrimary, using SRC_IN so the icon's shape takes only that color. Every other button
     * gets defaultColorFilter back. The comparison is exact, so an angle that matches no button
     * leaves all of them on the default filter. Any exception, for example from a null root view
     * or context, ends the method quietly, possibly after only some buttons were tinted.
     */
    public final void updateIconTints(int rotationAngle) {
        try {

            LinearLayout rotationLayout = (LinearLayout) rootView.findViewById(R.id.rotationLayout);
            TypedValue ct = new TypedValue();

            getContext().getTheme().resolveAttribute(R.attr.onSurfaceColor, ct, true);
            for (int i = 0; i < rotationLayout.getChildCount(); i++) {
                if (rotationLayout.getChildAt(i).getRotation() == rotationAngle) {

                    TypedValue typedValue2 = new TypedValue();
                    getContext().getTheme().resolveAttribute(R.attr.colorPrimary, typedValue2, true);
                    int primaryColor = typedValue2.data;
                    ((ImageButton) rotationLayout.getChildAt(i)).setColorFilter(primaryColor, PorterDuff.Mode.SRC_IN);

                } else ((ImageButton) rotationLayout.getChildAt(i)).setColorFilter(defaultColorFilter);
            }
        } catch (Exception E) {
            return;
        }
    }
}
