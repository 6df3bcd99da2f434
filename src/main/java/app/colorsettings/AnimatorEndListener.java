/*
 * Strips every listener from a slide animator once it ends, so the animator no longer holds them.
 */
package app.colorsettings;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Ends a FlowSwitch slide: the finished (or cancelled) animator lets go of its listeners.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    /**
     * The cast throws ClassCastException for any animator this is attached to that is not a
     * ValueAnimator.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        ((ValueAnimator) animation).removeAllUpdateListeners();
        animation.removeAllListeners();
    }
}
