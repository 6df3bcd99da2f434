/*
 * Smoke tests of HomeActivity under Robolectric, with no network. The first checks the four pager
 * pages, their tab titles and views, and that the unlicensed dialog is showing on top. The second
 * recreates the activity as a rotation would and checks that the pager and the status label come
 * back.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.colorsettings.ColorSettingsFragment;
import app.colorsettings.ContentFragment;
import app.colorsettings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsFourPagesBehindTheLicenceDialog() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Prompter.idle();

        assertEquals(4, activity.pagerAdapter.getCount());
        assertTrue(activity.pagerAdapter.getItem(0) instanceof ContentFragment);
        assertTrue(activity.pagerAdapter.getItem(1) instanceof ScriptsListFragment);
        assertTrue(activity.pagerAdapter.getItem(2) instanceof ColorSettingsFragment);
        assertTrue(activity.pagerAdapter.getItem(3) instanceof SettingsFragment);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"Remote", "Scripts", "Display", "Settings"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).view.getText().toString());
            // Each fragment the adapter returns must already have created its view, not only the
            // one on the first page.
            assertNotNull(activity.pagerAdapter.getItem(i).mView);
        }
        // each page's own views are on screen at once
        assertNotNull(activity.findViewById(R.id.scriptsList));
        assertNotNull(activity.findViewById(R.id.recyclerForLayouts));
        assertNotNull(((TextView) activity.findViewById(R.id.statusLabel)).getText());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The title is read through ShadowAlertDialog, because the platform dialog offers no
        // getter for it.
        assertEquals(activity.getString(R.string.unlicensed_dialog_title),
                ((ShadowAlertDialog) org.robolectric.shadow.api.Shadow.extract(dialog)).getTitle().toString());
    }

    @Test
    public void rotationSavesStateAndStartsAgain() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Prompter.idle();

        // recreate runs the save-state, destroy and create cycle of a configuration change. The
        // idle after it lets the new instance's posted work run.
        controller.recreate();
        Prompter.idle();

        assertEquals(4, controller.get().pagerAdapter.getCount());
        assertNotNull(controller.get().findViewById(R.id.statusLabel));
    }
}
