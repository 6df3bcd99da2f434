/*
 * A single touch listener class serves several screens, and kind picks the behaviour. The three
 * button kinds vibrate and send a command through the target's activity on press and release. The
 * colour-settings kind builds its command from the view's tag. The popup kind posts a delayed
 * action on the popup controller's handler and cancels it.
 */
package app.colorsettings;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.welterex.nanotelprompterremote.HomeActivity;

import listpopup.PopupController;

// kind selects the target: 0 FloatingLayoutPanel, 1 SpeedTimeFragment, 2 ControlsFragment,
//       3 ColorSettingsFragment, any other value PopupController
public final class TouchListener implements View.OnTouchListener {
    /**
     * Set once, in the constructor; it decides both the cast applied to target and the branch that
     * runs.
     */
    public final int kind;
    /**
     * Must match the type that kind expects, or the first touch throws ClassCastException.
     */
    public final Object target;
    public TouchListener(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        switch (kind) {
            case 0: {
                switch(e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((FloatingLayoutPanel) target).activity.vibrate2();
                        // A press on the view whose id equals the target's rightButton id sends
                        // "d", and a press on any other view sends "f".
                        if (v.getId()==((FloatingLayoutPanel) target).rightButton.getId()) {
                            ((FloatingLayoutPanel) target).activity.sendCommand("d");
                        } else {
                            ((FloatingLayoutPanel) target).activity.sendCommand("f");
                        }
                        break;
                    // Cancel is treated like release, so a gesture taken over by a parent still
                    // ends with "e".
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ((FloatingLayoutPanel) target).activity.vibrate2();
                        ((FloatingLayoutPanel) target).activity.sendCommand("e");
                        break;
                }
                // Returning false lets the button's own touch handling still run.
                return false;
            }
            case 1: {
                switch(e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((SpeedTimeFragment) target).activity.vibrate2();
                        if (v.getId()==((SpeedTimeFragment) target).rightButton.getId()) {
                            ((SpeedTimeFragment) target).activity.sendCommand("d");
                        } else {
                            ((SpeedTimeFragment) target).activity.sendCommand("f");
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ((SpeedTimeFragment) target).activity.vibrate2();
                        ((SpeedTimeFragment) target).activity.sendCommand("e");
                        break;
                }
                return false;
            }
            case 2: {
                switch(e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ControlsFragment) target).activity.vibrate2();
                        if (v.getId()==((ControlsFragment) target).rightButton.getId()) {
                            ((ControlsFragment) target).activity.sendCommand("d");
                        } else {
                            ((ControlsFragment) target).activity.sendCommand("f");
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        ((ControlsFragment) target).activity.vibrate2();
                        ((ControlsFragment) target).activity.sendCommand("e");
                        break;
                }
                return false;
            }
            case 3: {
                // The command is "LayoutFloating" plus the trimmed tag, ending in "s" on press and
                // "f" on release or cancel; a tag of " 2" sends "LayoutFloating2s". Each view
                // needs a tag, and the fragment must be attached to a HomeActivity.
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    ((HomeActivity) ((ColorSettingsFragment) target).getActivity()).vibrate2();
                    ((HomeActivity) ((ColorSettingsFragment) target).getActivity()).sendCommand("LayoutFloating" + v.getTag().toString().trim() + "s");
                }  else if(e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    ((HomeActivity) ((ColorSettingsFragment) target).getActivity()).sendCommand("LayoutFloating" + v.getTag().toString().trim() + "f");
                } else return false;
                // Returning true for down is what makes the view receive the later up or cancel;
                // other actions, such as moves, return false.
                return true;
            }
            default: {
                PopupController pc = (PopupController) target;
                int x = (int) e.getX();
                int y = (int) e.getY();
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        PopupWindow popup = pc.popup;
                        // Ignores the press when there is no popup, it is hidden, or the point
                        // falls outside 0..width-1 by 0..height-1, measured in v's coordinates.
                        if (popup == null || !popup.isShowing() || x < 0 || x >= pc.popup.getWidth() || y < 0 || y >= pc.popup.getHeight())
                            return false;
                        // delayedAction runs after 250 ms unless an ACTION_UP removes it first.
                        pc.handler.postDelayed(pc.delayedAction, 250);
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        pc.handler.removeCallbacks(pc.delayedAction);
                        break;
                    }
                }
                return false;
            }
        }
    }
}
