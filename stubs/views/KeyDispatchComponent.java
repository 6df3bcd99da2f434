package views;

import android.view.KeyEvent;

// Stand-in for androidx.core KeyEventDispatcher.Component: an activity that can hand a key to Activity.dispatchKeyEvent.
public interface KeyDispatchComponent {
    boolean superDispatchKeyEvent(KeyEvent event);
}
