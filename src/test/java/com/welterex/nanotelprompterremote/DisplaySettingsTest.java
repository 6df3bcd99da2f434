/*
 * Robolectric tests for the display settings page, ColorSettingsFragment, of a HomeActivity
 * connected to a Prompter. Each test changes a control and then checks four things: the stored
 * preference, the "!!settings" line sent to the peer, the preview text view, and the state after
 * reopen() builds a fresh activity from the stored preferences. Sliders are checked against tables
 * of keys, ranges, label ids, label texts and stored-value formulas, all indexed in the same order
 * as sliders(). Helpers fetch swatches, rotation buttons and the colour picker dialog by child
 * position, so a change to the layout order would break them.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.*;
import android.widget.*;

import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.IntUnaryOperator;

import app.colorsettings.ColorSettingsFragment;
import app.colorsettings.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsTest {
    /**
     * Replaced by each reopen(), so helpers always read the current activity.
     */
    private ActivityController<HomeActivity> controller;
    private Prompter prompter;
    /**
     * Re-read on every open(), because a new activity builds a new page.
     */
    private ColorSettingsFragment page;

    /** A fresh app connected to the teleprompter; `page` is its display page. */
    @Before
    public void connect() throws Exception {
        prompter = new Prompter();
        open();
        // Connecting after open() means the setup's own settings traffic has finished before the
        // tests read lines.
        prompter.connect(controller.get(), "Stage");
    }

    @After
    public void close() throws Exception { prompter.close(); }

    private void open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Lets the page finish its main-thread setup before scriptsPage is read.
        Prompter.idle();
        page = controller.get().scriptsPage;
    }

    /** Closes the app and opens it again (not connected). */
    private void reopen() {
        // Destroying the old activity before the new one is built means the restored values can
        // only come from preferences.
        controller.pause().stop().destroy();
        open();
    }

    /**
     * Mode 0 is MODE_PRIVATE; "Text" holds the flags and sliders, and "COLORS_SP" holds the
     * colours.
     */
    private SharedPreferences prefs(String name) { return controller.get().getSharedPreferences(name, 0); }

    /** Skips "!!settings" lines (one thread each, so maybe out of order) until one has key=value. */
    private JSONObject sent(String key, Object value) throws Exception {
        for (String l = prompter.lineStarting("!!settings"); l != null; l = prompter.lineStarting("!!settings")) {
            // The 10 skipped characters are the "!!settings" prefix, which leaves the JSON body.
            JSONObject j = new JSONObject(l.substring(10));
            // Both sides are compared as strings, so an int 1 matches the JSON number 1 and a
            // boolean true matches "true".
            if (String.valueOf(j.opt(key)).equals(String.valueOf(value))) return j;
        }
        fail("no !!settings line with " + key + "=" + value);
        // Never reached after fail; the return only satisfies the compiler.
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal, and meta state is 0, so the event is a single tap at
        // x, y.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private <T extends View> T v(int id) { return page.rootView.findViewById(id); }
    private View child(int id, int i) { return ((ViewGroup) v(id)).getChildAt(i); }
    private Button bg(int i) { return (Button) page.backgroundColorsLayout.getChildAt(i); }
    private Button fg(int i) { return (Button) page.textColorsLayout.getChildAt(i); }
    private int previewBackground() { return ((ColorDrawable) page.previewText.getBackground()).getColor(); }

    /**
     * Joins the six settings fields in the order of boxes() and of the keys in the first test.
     */
    private String flags() {
        SettingsStore s = page.activity.settings;
        return s.mirrored + " " + s.alignment + " " + s.uppercase + " " + s.shadow + " " + s.bold + " " + s.italic;
    }

    private CheckBox[] boxes() {
        ColorSettingsFragment p = page;
        return new CheckBox[] {p.mirrorCheckBox, p.centerCheckBox, p.uppercaseCheckBox, p.shadowCheckBox, p.boldCheckBox, p.italicCheckBox};
    }

    @Test
    public void checkboxesStoreSendShowOnPreviewAndAreRestored() throws Exception {
        // The entries line up with boxes(), so index i pairs a checkbox with its key and its "on"
        // value.
        String[] keys = {"MIRROR_STATE", "ALIGNMENT", "UPPERCASE", "SHADOW", "BOLD", "ITALIC"};
        Object[] on = {1, 4, 1, true, true, true};
        for (int i = 0; i < keys.length; i++) {
            assertFalse(keys[i], boxes()[i].isChecked());
            boxes()[i].performClick();
            sent(keys[i], on[i]);
        }
        assertEquals("1 4 1 true true true", flags());
        // A scaleX of -1 shows that the preview is flipped horizontally when mirrored.
        assertEquals(-1f, page.previewText.getScaleX(), 0f);
        assertEquals(View.TEXT_ALIGNMENT_CENTER, page.previewText.getRawTextAlignment());

        reopen();
        for (int i = 0; i < keys.length; i++) {
            // Compares through String.valueOf, so int and boolean preferences are checked the same
            // way.
            assertEquals(String.valueOf(on[i]), String.valueOf(prefs("Text").getAll().get(keys[i])));
            assertTrue(keys[i], boxes()[i].isChecked());
        }
        assertEquals(-1f, page.previewText.getScaleX(), 0f);
        assertEquals(View.TEXT_ALIGNMENT_CENTER, page.previewText.getRawTextAlignment());

        // Clicking each box a second time turns every flag off again.
        for (CheckBox box : boxes()) box.performClick();
        assertEquals("0 2 0 false false false", flags());
        assertEquals(1f, page.previewText.getScaleX(), 0f);
        assertEquals(View.TEXT_ALIGNMENT_TEXT_START, page.previewText.getRawTextAlignment());
    }

    private SettingsSlider[] sliders() {
        ColorSettingsFragment p = page;
        return new SettingsSlider[] {p.sizeSlider, p.lineSpacingSlider, p.alphaSlider, p.opacitySlider, p.offsetSlider,
                p.paddingSlider, p.widthSlider};
    }

    /**
     * Keys sent and stored for each slider, in the order of sliders().
     */
    private static final String[] SLIDER_KEYS = {"TEXT_SIZE", "LINE_SPACING", "ALPHA", "OPACITY", "OFFSET", "MARGIN", "WIDTH"};
    // value set, min, max, step of each slider above
    private static final int[][] RANGE = {{120, 7, 300, 1}, {30, 0, 80, 2}, {40, 0, 100, 1}, {60, 0, 100, 1},
            {20, -30, 100, 10}, {12, 0, 30, 1}, {70, 5, 100, 1}};
    /**
     * The i-th id is the text view that shows slider i's value; the pairing comes from this order,
     * not from the names.
     */
    private static final int[] LABEL = {R.id.sizeLabel, R.id.mirrorContrast, R.id.mirrorReset, R.id.opacityLabel,
            R.id.spacingLabel, R.id.fontLabel, R.id.speedLabel};
    /**
     * Expected label text for each value in RANGE, including leading spaces and signs, e.g. offset
     * 20 shows "+20%".
     */
    private static final String[] LABEL_TEXT = {"120 px", " 30%", " 40%", "60%", "+20%", " 12", " 70"};
    /**
     * Maps a shown value to its stored value, e.g. line spacing 30 → 15, opacity 60 → 60*255/100 =
     * 153, offset 20 → 20/10+3 = 5.
     */
    private static final IntUnaryOperator[] STORED = {v -> v, v -> v / 2, v -> v, v -> v * 255 / 100,
            v -> v / 10 + 3, v -> v, v -> v};

    /** Slider i shows value; its setting is stored by the inverse of the formula that shows it. */
    private void assertSlider(int i, int value) {
        assertEquals(SLIDER_KEYS[i], value, sliders()[i].getSlider().getValue(), 0f);
        // The default -99 makes a missing key fail instead of matching a real value.
        assertEquals(SLIDER_KEYS[i], STORED[i].applyAsInt(value), prefs("Text").getInt(SLIDER_KEYS[i], -99));
    }

    @Test
    public void slidersStoreByInverseFormulaStepWithinEndsAndAreRestored() throws Exception {
        for (int i = 0; i < RANGE.length; i++) {
            SettingsSlider s = sliders()[i];
            int v = RANGE[i][0], min = RANGE[i][1], max = RANGE[i][2];
            s.getSlider().setValue(v);
            assertSlider(i, v);
            assertEquals(LABEL_TEXT[i], ((TextView) v(LABEL[i])).getText().toString());
            // The setting is also sent to the peer, with the same stored value as in the
            // preferences.
            sent(SLIDER_KEYS[i], STORED[i].applyAsInt(v));

            // Plus and minus move by one step, e.g. offset 20 → 30 → 20 with step 10.
            s.plusButton.performClick();
            assertSlider(i, v + RANGE[i][3]);
            s.minusButton.performClick();
            assertSlider(i, v);
            s.getSlider().setValue(max);
            // At max, plus leaves the value at max; at min, minus leaves it at min, so steps never
            // leave the range.
            s.plusButton.performClick();
            assertSlider(i, max);
            s.getSlider().setValue(min);
            s.minusButton.performClick();
            assertSlider(i, min);
            // Puts the set value back, so the preview checks below see the values from RANGE.
            s.getSlider().setValue(v);
        }
        TextView preview = page.previewText;
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 120,
                preview.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);
        // Alpha 40 becomes a preview alpha of 0.4.
        assertEquals(0.4f, preview.getAlpha(), 0.001f);
        assertEquals(1.2f, preview.getLineSpacingMultiplier(), 0.001f);
        assertEquals(12, preview.getPaddingLeft());
        // Opacity 60 becomes a background alpha of 153, the same number that is stored.
        assertEquals(153, preview.getBackground().getAlpha());

        reopen();
        for (int i = 0; i < RANGE.length; i++) {
            assertSlider(i, RANGE[i][0]);
            assertEquals(LABEL_TEXT[i], ((TextView) v(LABEL[i])).getText().toString());
        }
    }

    @Test
    public void swatchesRecolourPreviewAndAreRestored() throws Exception {
        // Background swatch 3 and text swatch 4 give yellow on green.
        bg(3).performClick();
        fg(4).performClick();
        assertEquals(Color.YELLOW, previewBackground());
        assertEquals(Color.GREEN, page.previewText.getCurrentTextColor());
        // Only the selected swatch carries a left compound drawable as its mark.
        assertNotNull(bg(3).getCompoundDrawables()[0]);
        assertNull(bg(2).getCompoundDrawables()[0]);
        // The swatch index is stored, not the colour itself.
        assertEquals(3, prefs("COLORS_SP").getInt("SELECTED_BGCOLOR", -1));
        assertEquals(4, prefs("COLORS_SP").getInt("SELECTED_TCOLOR", -1));
        // One settings line carries both colours, so it is found by the text colour and then
        // checked for the background.
        assertEquals(Color.YELLOW, sent("TEXT_COLOLR", Color.GREEN).getInt("BACGROUND_COLOLR"));

        reopen();
        assertEquals(Color.YELLOW, previewBackground());
        assertEquals(Color.GREEN, page.previewText.getCurrentTextColor());
        assertSame(bg(3), page.selectedBackgroundButton);
    }

    /** Picker slot of row; wheel at its right (red) or left (cyan) edge, brightness b; "Select". */
    private static int pick(ViewGroup row, boolean red, float b) {
        // Child 5 of a swatch row opens the colour picker dialog.
        row.getChildAt(5).performClick();
        Prompter.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = dialog.findViewById(R.id.colorPickerView);
        View bar = dialog.findViewById(R.id.brightnessSlideBar);
        // The touches below need real sizes; with zero width they would land on nothing.
        assertTrue("picker not laid out", wheel.getWidth() > 0 && bar.getWidth() > 0);
        // The wheel's right edge at mid-height gives hue 0 (red), and its left edge gives hue 180
        // (cyan).
        touch(wheel, MotionEvent.ACTION_DOWN, red ? wheel.getWidth() - 1 : 0, wheel.getHeight() / 2f);
        // Touching the bar at b times its width sets brightness b.
        touch(bar, MotionEvent.ACTION_DOWN, b * bar.getWidth(), 1);
        int expected = Color.HSVToColor(new float[] {red ? 0f : 180f, 1f, b});
        // The dialog shows the chosen colour as "#" and eight upper-case hex digits, alpha first.
        assertEquals(String.format("#%08X", expected), ((TextView) dialog.findViewById(R.id.flag_color_code)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Prompter.idle();
        return expected;
    }

    @Test
    public void pickerRecoloursSelectedSwatchAndStoresIt() throws Exception {
        bg(0).performClick();
        // Swatch 0 is selected first, so the picked colour replaces that swatch and is stored as
        // BACKGROUND_COLOR_1; keys are numbered from 1.
        int dark = pick(page.backgroundColorsLayout, true, 0.5f);
        assertEquals(dark, bg(0).getCurrentTextColor());
        assertEquals(dark, previewBackground());
        assertEquals(dark, prefs("COLORS_SP").getInt("BACKGROUND_COLOR_1", 0));
        // The other slots keep their defaults, here white.
        assertEquals(Color.WHITE, prefs("COLORS_SP").getInt("BACKGROUND_COLOR_2", 0));
        sent("BACGROUND_COLOLR", dark);

        fg(3).performClick();
        // Text swatch 3 is stored under TEXT_COLOR_4.
        int cyan = pick(page.textColorsLayout, false, 1f);
        assertEquals(cyan, fg(3).getCurrentTextColor());
        assertEquals(cyan, page.previewText.getCurrentTextColor());
        assertEquals(cyan, prefs("COLORS_SP").getInt("TEXT_COLOR_4", 0));

        reopen();
        assertEquals(dark, bg(0).getCurrentTextColor());
        assertEquals(cyan, fg(3).getCurrentTextColor());
    }

    private void assertTint(int selected, PorterDuffColorFilter tint) {
        for (int i = 0; i < 4; i++) {
            // Only the selected rotation button has the primary-colour tint; the others keep the
            // page's default filter.
            assertEquals(i == selected ? tint : page.defaultColorFilter,
                    ((ImageButton) child(R.id.rotationLayout, i)).getColorFilter());
        }
    }

    private void assertFloating(View button, int release) throws Exception {
        touch(button, MotionEvent.ACTION_DOWN, 1, 1);
        // Pressing sends "LayoutFloating", the button's tag and "s".
        assertEquals("LayoutFloating" + button.getTag() + "s", prompter.lineStarting("LayoutFloating"));
        touch(button, release, 1, 1);
        // Either release or cancel sends the closing "f" line.
        assertEquals("LayoutFloating" + button.getTag() + "f", prompter.lineStarting("LayoutFloating"));
    }

    @Test
    public void rotationRotateFResetChipAndFloatingButtons() throws Exception {
        // Rotation button 2 sets 180 degrees.
        child(R.id.rotationLayout, 2).performClick();
        assertEquals(180, page.activity.settings.rotation);
        sent("ORIENTATION", 180);
        TypedValue primary = new TypedValue();
        page.activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        PorterDuffColorFilter tint = new PorterDuffColorFilter(primary.data, PorterDuff.Mode.SRC_IN);
        assertTint(2, tint);

        v(R.id.fillAllButton).performClick();
        assertEquals("RotateF", prompter.lineStarting("RotateF"));

        String yes = page.getString(R.string.txt_mirrored_yes);
        // The chip toggles resetLabel, and its text follows as yes or no.
        page.resetChip.performClick();
        assertTrue(page.activity.settings.resetLabel);
        assertEquals(yes, page.resetChip.getText().toString());
        sent("MIRROR_HORIZONTAL", true);
        page.resetChip.performClick();
        assertFalse(page.activity.settings.resetLabel);
        assertEquals(page.getString(R.string.txt_mirrored_no), page.resetChip.getText().toString());
        // A third click turns it back on, so after reopen the chip shows yes.
        page.resetChip.performClick();

        assertFloating(child(R.id.fontStyleLayout, 0), MotionEvent.ACTION_UP);
        assertFloating(child(R.id.fontNamesLayout, 1), MotionEvent.ACTION_CANCEL);

        reopen();
        assertTint(2, tint);
        assertEquals(yes, page.resetChip.getText().toString());
    }

    private static JSONObject incoming(int mirror, int opacity) throws Exception {
        // With mirror 1 the message also carries alignment 4 and MIRROR_HORIZONTAL true, matching
        // what the page sends when mirroring.
        return new JSONObject().put("DELAY", 2).put("OPACITY", opacity).put("MIRROR_STATE", mirror)
                .put("LINE_SPACING", 20).put("ALIGNMENT", mirror == 1 ? 4 : 2).put("LOOP", 0).put("TAP_TO_START", false)
                .put("BACGROUND_COLOLR", Color.BLACK).put("TEXT_COLOLR", Color.WHITE).put("MARGIN", 12)
                .put("ORIENTATION", 0).put("Highlight", 0).put("REMOTE_SENSETIVITY", 5).put("TEXT_SIZE", 120)
                .put("MIRROR_HORIZONTAL", mirror == 1);
    }

    @Test
    public void incomingSettingsAndColoursUpdateThePage() throws Exception {
        prompter.send("!!settings" + incoming(1, 153));
        Prompter.waitFor(() -> page.mirrorCheckBox.isChecked());
        assertTrue(page.mirrorCheckBox.isChecked() && page.centerCheckBox.isChecked());
        assertEquals(120f, page.sizeSlider.getSlider().getValue(), 0f);
        // An incoming opacity of 153 shows as 153*100/255 = 60 on the slider.
        assertEquals(60f, page.opacitySlider.getSlider().getValue(), 0f);
        assertTrue(prefs("Text").getBoolean("MIRROR_HORIZONTAL", false));

        // TEXT_SIZE missing: keys before it apply, those after it (MIRROR_HORIZONTAL) do not
        JSONObject broken = incoming(0, 51);
        broken.remove("TEXT_SIZE");
        prompter.send("!!settings" + broken);
        Prompter.waitFor(() -> !page.mirrorCheckBox.isChecked());
        assertFalse(page.mirrorCheckBox.isChecked() || page.centerCheckBox.isChecked());
        // Opacity 51 comes before TEXT_SIZE, so it still applies and shows as 51*100/255 = 20.
        assertEquals(20f, page.opacitySlider.getSlider().getValue(), 0f);
        assertEquals(120f, page.sizeSlider.getSlider().getValue(), 0f);
        // MIRROR_HORIZONTAL keeps true from the first message, because the keys after the missing
        // one were skipped.
        assertTrue(prefs("Text").getBoolean("MIRROR_HORIZONTAL", false));

        JSONObject colors = new JSONObject();
        // The products wrap in int, e.g. 0xFF102030 * 2 = 0xFE204060; the assertions use the same
        // wrapped values.
        for (int i = 1; i <= 5; i++) colors.put("BACKGROUND_COLOR_" + i, 0xFF102030 * i).put("TEXT_COLOR_" + i, 0xFF030201 * i);
        prompter.send("!!colors" + colors);
        // The colours arrive through the connection off the main thread, so the test waits for
        // swatch 0 before checking all five.
        Prompter.waitFor(() -> bg(0).getCurrentTextColor() == 0xFF102030);
        for (int i = 1; i <= 5; i++) {
            // Key number i recolours swatch i-1.
            assertEquals(0xFF102030 * i, bg(i - 1).getCurrentTextColor());
            assertEquals(0xFF030201 * i, fg(i - 1).getCurrentTextColor());
            assertEquals(0xFF030201 * i, prefs("COLORS_SP").getInt("TEXT_COLOR_" + i, 0));
        }
    }
}
