/*
 * Robolectric tests for HomeActivity's licence check, using the preferences file named by POLICY
 * and the checker held in AppSecrets.licenseChecker. The first activity's check stores its result,
 * and a second activity created afterwards reads that result back and shows a dialog whose buttons
 * are then pressed. Other tests build an AppSecrets by hand to show a retry dialog, and write bad
 * values into the stored key to check that reading falls back to the default.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.colorsettings.AppSecrets;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * The name of the shared preferences file where the check's results are stored.
     */
    private static final String POLICY = "com.google.android.vending.licensing.ServerManagedPolicy";

    /**
     * Reads field b of AppSecrets.licenseChecker by reflection, since it cannot be reached
     * otherwise.
     */
    private static T0.g policyOf(HomeActivity activity) throws Exception {
        java.lang.reflect.Field f = T0.d_2.class.getDeclaredField("b");
        f.setAccessible(true);
        return (T0.g) f.get(AppSecrets.licenseChecker);
    }

    @Test
    public void refusalIsStoredObfuscatedAndReadBackAndButtonsAct() throws Exception {
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        Prompter.idle();
        SharedPreferences prefs = first.get().getSharedPreferences(POLICY, Context.MODE_PRIVATE);
        String stored = prefs.getString("lastResponse", null);
        // The stored result must exist and must not contain the code 561 as plain text.
        assertTrue(stored != null && !stored.contains("561"));

        // Only created, so the check runs against the result stored by the first activity.
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class).create().get();
        Prompter.idle();
        assertEquals(561, policyOf(second).f);
        assertFalse(policyOf(second).allowAccess());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button opens an ACTION_VIEW intent whose link ends with this app's package
        // id.
        Intent store = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=com.welterex.nanotelprompterremote"));
        // The negative button finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Prompter.idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void retryReasonOffersRetryWhichChecksAgain() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Prompter.idle();
        AppSecrets secrets = new AppSecrets();
        secrets.activity = activity;
        secrets.handler = new android.os.Handler();
        // Each test builds its own AppSecrets and sets activity, handler and callback before
        // showDialog is called.
        secrets.callback = new app.compat.TaggedWrapper(25, secrets);
        secrets.callback.showDialog(291);
        Prompter.idle();
        AlertDialog retry = secrets.dialog;
        assertEquals(activity.getString(R.string.retry_button),
                retry.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Prompter.idle();
        AlertDialog again = secrets.dialog;
        // Retry runs the check again, which replaces the dialog with a new one offering the buy
        // button.
        assertNotSame(retry, again);
        assertEquals(activity.getString(R.string.buy_button),
                again.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void unreadableStoredValueFallsBackToDefault() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        T0.g policy = policyOf(activity);
        assertEquals("561", policy.h.v("lastResponse", "none"));
        SharedPreferences prefs = activity.getSharedPreferences(POLICY, Context.MODE_PRIVATE);
        // Plain text that was not written by the checker reads back as the given default.
        prefs.edit().putString("lastResponse", "not a cipher text").commit();
        assertEquals("none", policy.h.v("lastResponse", "none"));
        // a value copied from another key does not read under this one
        prefs.edit().putString("lastResponse", prefs.getString("retryCount", null)).commit();
        assertEquals("none", policy.h.v("lastResponse", "none"));
    }
}
