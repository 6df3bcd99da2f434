/*
 * Robolectric tests of the app settings page and its menu, each run against a fully set-up
 * HomeActivity, with Prompter.idle called after each action before checking. They cover the layout
 * picker; the stored font size, volume-key spinners and vibration box; the menu's mail, privacy,
 * theme and tutorial items; and the tutorial's steps. The helpers find the settings page's cards,
 * read stored preference values and pull sent commands from a Prompter.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.colorsettings.ControlsFragment;
import app.colorsettings.FloatingLayoutPanel;
import app.colorsettings.SettingsFragment;
import app.colorsettings.SpeedTimeFragment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    /**
     * setup drives the activity through create, start and resume before the idle call.
     */
    private static ActivityController<HomeActivity> start() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Prompter.idle();
        return controller;
    }

    /**
     * getItem returns the pager's cached page, so this is the same fragment the activity shows.
     */
    private static SettingsFragment page(HomeActivity activity) {
        return (SettingsFragment) activity.pagerAdapter.getItem(3);
    }

    /**
     * Collects CardViews depth first without looking inside a card, so only the outermost cards
     * are found.
     */
    private static void cards(View view, List<CardView> found) {
        if (view instanceof CardView) found.add((CardView) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) cards(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static List<CardView> cards(HomeActivity activity) {
        List<CardView> found = new ArrayList<>();
        cards(page(activity).recyclerView, found);
        return found;
    }

    private static int stored(String file, String key) {
        // A missing key reads as 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE).getInt(key, 0);
    }

    /** The window is built at setContentView, so its background shows the theme onCreate chose. */
    private static int windowBackground(HomeActivity activity) {
        return ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
    }

    private static int background(int theme) {
        TypedValue value = new TypedValue();
        // Resolves colorBackground from the theme itself, which gives the expected colour without
        // an activity.
        new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme).getTheme()
                .resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /** The next line the app sent that is not a settings save. */
    private static String command(Prompter prompter) throws Exception {
        // Setting changes also send "!!settings" lines, so those are skipped; a null line ends the
        // loop and is returned.
        String line = prompter.line();
        while (line != null && line.startsWith("!!settings")) line = prompter.line();
        return line;
    }

    @Test
    public void layoutPickerShowsPreviewsStoresTheTappedLayoutAndShowsItsPanel() throws Exception {
        HomeActivity activity = start().get();
        List<CardView> cards = cards(activity);
        // The picker offers five layouts, and every preview must have been drawn with a real size.
        assertEquals(5, cards.size());
        for (CardView card : cards) {
            ImageView image = card.findViewById(R.id.imageView);
            BitmapDrawable preview = (BitmapDrawable) image.getDrawable();
            assertNotNull(preview);
            assertTrue(preview.getBitmap().getWidth() > 0 && preview.getBitmap().getHeight() > 0);
        }
        int selected = activity.getResources().getColor(R.color.selectedColor);
        // Expected panel for each card index: layouts 1, 3 and 4 all use SpeedTimeFragment.
        Class<?>[] panels = {FloatingLayoutPanel.class, SpeedTimeFragment.class, ControlsFragment.class,
                SpeedTimeFragment.class, SpeedTimeFragment.class};
        ViewGroup container = activity.pagerAdapter.getItem(0).mView.findViewById(R.id.child_fragment_container);
        // Starting away from card 0 makes every tap change the stored layout, and ending on 0
        // leaves the default layout_a.
        for (int tapped : new int[] {2, 1, 3, 4, 0}) {
            cards.get(tapped).performClick();
            Prompter.idle();
            // The file is read directly, so this passes only once the tap's save has been
            // committed.
            assertEquals(SettingsFragment.layoutIds[tapped], stored("Text", "SELECTED_LAYOUT"));
            assertEquals(panels[tapped], activity.fragment.getClass());
            assertEquals(1, container.getChildCount());
            // Identity check: the container holds the new panel's own view, so the old view was
            // removed, not hidden.
            assertTrue(container.getChildAt(0) == activity.fragment.mView);
            List<CardView> now = cards(activity);
            for (int i = 0; i < now.size(); i++) {
                // Only the tapped card may carry selectedColor; every other card must have lost
                // it.
                boolean highlighted = now.get(i).getCardBackgroundColor().getDefaultColor() == selected;
                assertEquals("card " + i + " after tapping " + tapped, i == tapped, highlighted);
            }
        }
    }

    @Test
    public void fontSpinnersAndVibrationAreStoredRestoredAndDriveTheVolumeKeys() throws Exception {
        ActivityController<HomeActivity> controller = start();
        HomeActivity activity = controller.get();
        activity.viewPager.setCurrentItem(3);
        Prompter.idle();
        SettingsFragment page = page(activity);
        try (Prompter prompter = new Prompter()) {
            // Connects the activity to the prompter under the name "Stage", so the lines it sends
            // can be read back with command.
            prompter.connect(activity, "Stage");
            page.seekBar.setProgress(77);
            // The preview text follows the size bar at once, before any idle.
            assertEquals("77", ((TextView) page.rootView.findViewById(R.id.previewText)).getText().toString());
            page.firstSpinner.setSelection(3);
            page.secondSpinner.setSelection(5);
            page.checkBox.setChecked(true);
            Prompter.idle();
            // With the spinners at 3 and 5, volume up sends "nh" and volume down sends "b".
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            assertEquals("nh", command(prompter));
            // Releasing volume up must send no command, or the next read would not be "b".
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            assertEquals("b", command(prompter));
        }
        // Destroying the activity and starting a new one proves the values come back from storage,
        // not from the old fragment.
        controller.pause().stop().destroy();

        page = page(start().get());
        assertEquals(77, page.seekBar.getProgress());
        assertEquals(3, page.firstSpinner.getSelectedItemPosition());
        assertEquals(5, page.secondSpinner.getSelectedItemPosition());
        assertTrue(page.checkBox.isChecked());
    }

    @Test
    public void menuItemsDoTheirActionsAndTheThemeDialogStoresAndRelaunches() throws Exception {
        ActivityController<HomeActivity> controller = start();
        HomeActivity activity = controller.get();
        // Nothing is stored yet, so the default AppTheme applies and the window background matches
        // it.
        assertEquals(R.style.AppTheme, activity.currentTheme);
        assertEquals(background(R.style.AppTheme), windowBackground(activity));
        View menu = page(activity).rootView.findViewById(R.id.action_nav_view);

        menu.findViewById(R.id.nav_issue_or_feature).performClick();
        // Feedback goes through a chooser that wraps a SENDTO intent with a mailto address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        menu.findViewById(R.id.nav_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());

        // Each theme choice stores its number (positive 1, negative 2) and relaunches
        // HomeActivity; the negative press comes last, so 2 is what the next start reads.
        for (int button : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            menu.findViewById(R.id.nav_theme).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.dialog_change_theme), shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            Prompter.idle();
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? 1 : 2, stored("THEME", "SELECTED_THEME"));
            Intent relaunch = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_MAIN, relaunch.getAction());
            assertEquals(new ComponentName(activity, HomeActivity.class), relaunch.getComponent());
        }

        activity.viewPager.setCurrentItem(3);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Counting the decor's children detects the tutorial overlay, which is added as one more
        // child.
        int views = decor.getChildCount();
        menu.findViewById(R.id.nav_tutorial).performClick();
        Prompter.idle();
        // Starting the tutorial from page 3 returns the pager to page 0.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(views + 1, decor.getChildCount());
        controller.pause().stop().destroy();

        HomeActivity dark = start().get();
        // The stored choice 2 now starts the activity with AppThemeDark and that theme's window
        // background.
        assertEquals(R.style.AppThemeDark, dark.currentTheme);
        assertEquals(background(R.style.AppThemeDark), windowBackground(dark));
    }

    @Test
    public void tutorialShowsItsStepsInOrderAndOpensPagesOneToThree() throws Exception {
        HomeActivity activity = start().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int views = decor.getChildCount();
        activity.viewPager.setCurrentItem(3);
        activity.showTutorial();
        Prompter.idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // layout_a has no network, colour or clear-scripts views, so those steps are not built
        int[] texts = {R.string.tut_reconnect, R.string.tut_scroll_speed, R.string.tut_save, R.string.tut_scripts,
                R.string.tut_display, R.string.tut_settings};
        // The page shown after tapping each step: the scripts, display and settings steps open
        // pages 1, 2 and 3.
        int[] pageAfter = {0, 0, 1, 2, 3, 3};
        for (int step = 0; step < texts.length; step++) {
            assertEquals("one overlay at step " + step, views + 1, decor.getChildCount());
            ViewGroup overlay = (ViewGroup) decor.getChildAt(views);
            // The step text is the overlay's last child.
            TextView text = (TextView) overlay.getChildAt(overlay.getChildCount() - 1);
            assertEquals(activity.getString(texts[step]), text.getText().toString());
            // Tapping the overlay ends the step and brings up the next one.
            overlay.performClick();
            Prompter.idle();
            assertEquals("page after step " + step, pageAfter[step], activity.viewPager.getCurrentItem());
        }
        // After the last step no overlay is left.
        assertEquals(views, decor.getChildCount());
    }
}
