package views;

import android.view.View;

// Stand-in for androidx.core ViewCompat.postOnAnimation: runs the action on the view's next animation frame.
public final class ViewAnimations {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
