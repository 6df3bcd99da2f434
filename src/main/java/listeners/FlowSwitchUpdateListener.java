/*
 * Update listener for a FlowSwitch slide: kind 4 sets the thumb's x to each animated value, and
 * any other kind does nothing.
 */
package listeners;

import android.animation.ValueAnimator;

import com.welterex.nanotelprompterremote.FlowSwitch;

/**
 * Animator update listener; kind 4 moves a FlowSwitch's thumb to the animated x.
 */
public final class FlowSwitchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public FlowSwitchUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Float, so the animator must produce floats.
        if (kind == 4) {
            ((FlowSwitch) target).thumb.setX((Float) animation.getAnimatedValue());
        }
    }
}
