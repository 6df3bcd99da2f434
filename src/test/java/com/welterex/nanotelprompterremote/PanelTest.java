/*
 * Robolectric tests for the remote-control panels that HomeActivity picks from the "Text"
 * preference SELECTED_LAYOUT. The preference is written first, then the activity is built,
 * connected to a Prompter, and the panel's buttons, press-and-hold buttons and slider are checked
 * against the command lines the peer receives. One more test maps the volume keys to stored
 * actions and checks vibration on a button click.
 */
package com.welterex.nanotelprompterremote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.colorsettings.ControlsFragment;
import app.colorsettings.FloatingLayoutPanel;
import app.colorsettings.SpeedTimeFragment;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {
    /**
     * Matches COMMANDS by index; a panel without a button simply skips it.
     */
    private static final int[] BUTTONS = {R.id.mh, R.id.beh, R.id.peh, R.id.ph, R.id.nh, R.id.sync, R.id.timer};
    private static final String[] COMMANDS = {"a", "c", "b", "ph", "nh", "sync", "Timer"};

    private static ActivityController<HomeActivity> start(int layout) {
        // The layout must be stored before the activity is built, because the panel is chosen
        // while it is set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("Text", Context.MODE_PRIVATE)
                .edit().putInt("SELECTED_LAYOUT", layout).commit();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Prompter.idle();
        return controller;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private static void checkPanel(int layout, Class<?> panel) throws Exception {
        HomeActivity activity = start(layout).get();
        // fragment is the panel chosen for the stored layout.
        assertEquals(panel, activity.fragment.getClass());
        View root = activity.fragment.mView;
        try (Prompter prompter = new Prompter()) {
            prompter.connect(activity, "Stage");
            for (int i = 0; i < BUTTONS.length; i++) {
                View button = root.findViewById(BUTTONS[i]);
                if (button != null) {
                    button.performClick();
                    // Each click sends exactly one line, so line() reads the command of that
                    // button.
                    assertEquals(COMMANDS[i], prompter.line());
                }
            }
            for (int id : new int[] {R.id.add_5, R.id.sub_5}) {
                touch(root.findViewById(id), MotionEvent.ACTION_DOWN);
                // Pressing add_5 sends "d", and sub_5 sends "f".
                assertEquals(id == R.id.add_5 ? "d" : "f", prompter.line());
                touch(root.findViewById(id), id == R.id.add_5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL);
                // Both release and cancel end the hold with "e".
                assertEquals("e", prompter.line());
            }
            FluidSlider slider = root.findViewById(R.id.fluidSlider);
            if (slider != null) {
                // Position 0.42 is sent as "pro42" and shown as "42%".
                slider.setPosition(0.42f);
                assertEquals("pro42", prompter.line());
                assertEquals("42%", slider.bubbleText);
                // The incoming line sets position 17% and end time "01:30".
                prompter.send("!!proAndTime17!01:30");
                Prompter.waitFor(() -> "01:30".equals(slider.endText));
                assertEquals(0.17f, slider.position, 0.001f);
                assertEquals("01:30", slider.endText);
                // nothing was sent back for the incoming position
                activity.sendCommand("next");
                assertEquals("next", prompter.line());
            }
        }
    }

    @Test
    public void floatingPanelIsTheDefault() throws Exception {
        checkPanel(R.layout.layout_a, FloatingLayoutPanel.class);
    }

    @Test
    public void joystickPanelSendsItsCommands() throws Exception {
        checkPanel(R.layout.remote_joystick_fragment, SpeedTimeFragment.class);
    }

    @Test
    public void controlsPanelSendsItsCommands() throws Exception {
        checkPanel(R.layout.edit_fragment, ControlsFragment.class);
    }

    @Test
    public void volumeKeysSendTheStoredActionsAndVibrationFollowsTheSetting() throws Exception {
        HomeActivity activity = start(R.layout.layout_a).get();
        try (Prompter prompter = new Prompter()) {
            prompter.connect(activity, "Stage");
            // Indexed by the stored action number, e.g. action 3 sends "b".
            String[] down = {"a", "d", "f", "b", "c", "nh", "ph"};
            for (int action = 0; action < down.length; action++) {
                activity.settings.volumeUpAction = action;
                // Volume down takes the next action, wrapping around, e.g. action 6 → 0 sends "a".
                activity.settings.volumeDownAction = (action + 1) % down.length;
                for (int key : new int[] {KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN}) {
                    int stored = key == KeyEvent.KEYCODE_VOLUME_UP ? action : (action + 1) % down.length;
                    // Returning true means the activity consumed the key, so the system volume
                    // does not change.
                    assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
                    assertEquals(down[stored], prompter.line());
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
                    // Actions 1 and 2 ("d" and "f") are held, so releasing the key also sends "e".
                    if (stored == 1 || stored == 2) assertEquals("e", prompter.line());
                }
            }

            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            activity.fragment.mView.findViewById(R.id.mh).performClick();
            assertTrue(shadowOf(vibrator).isVibrating());
            // A button click vibrates for 10 ms while vibration is enabled.
            assertEquals(10L, shadowOf(vibrator).getMilliseconds());
            // Cancelling first, so the check after the setting changes cannot see the earlier
            // vibration.
            vibrator.cancel();
            activity.settings.vibrationDisabled = true;
            activity.fragment.mView.findViewById(R.id.mh).performClick();
            assertFalse(shadowOf(vibrator).isVibrating());
        }
    }
}
