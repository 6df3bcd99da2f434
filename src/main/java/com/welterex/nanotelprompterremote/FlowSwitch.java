/*
 * A two-option switch where checked true selects the left option and false the right, shown by a
 * sliding thumb, a tinted and rotating icon, and a bold label. The constructor reads theme colors,
 * inflates the layout, applies the initial unchecked styling through animateToPosition and
 * installs a click listener. toggle flips checked, calls animateToPosition to restyle and build a
 * fresh slideAnimator, and starts that animator only when animationEnabled is true. onMeasure
 * gives both options and the thumb one shared width, segmentWidth.
 */
package com.welterex.nanotelprompterremote;

import app.tasks.DelayedRunnable;

import listeners.FlowSwitchUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.colorsettings.ThemeAttrIds;
import app.colorsettings.ScriptsCheckClickListener;
import app.colorsettings.FlowSwitchClickListener;
import app.colorsettings.AnimatorEndListener;

public class FlowSwitch extends FrameLayout {

    public final int selectedColor;
    public final FrameLayout backgroundFrame;
    public final FrameLayout thumb;
    public final LinearLayoutCompat leftOption;
    public final LinearLayoutCompat rightOption;
    public final TextView leftLabel;
    public final TextView rightLabel;
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;

    public ValueAnimator slideAnimator;
    public ScriptsCheckClickListener stateListener;

    public boolean checked;

    public int segmentWidth;
    public boolean animationEnabled = false;

    public FlowSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrIds.colorAttrIds);
        // The getColor indexes are positions in ThemeAttrIds.colorAttrIds, and each read falls
        // back to the given default when the attribute is unset.
        selectedColor = a.getColor(5, getResources().getColor(R.color.colorAccent));
        int backgroundColor = a.getColor(11, Color.WHITE);
        int thumbColor = a.getColor(7, Color.BLUE);
        // The TypedArray must not be read after recycle, so all three colors are taken first.
        a.recycle();

        //look/design related
        View.inflate(context, R.layout.view_flow_switch, this);
        // These lookups only succeed after the inflate above has attached the layout to this view.
        backgroundFrame = findViewById(R.id.backgroundFrame);
        thumb = findViewById(R.id.thumb);
        leftOption = findViewById(R.id.leftOption);
        rightOption = findViewById(R.id.rightOption);
        leftLabel = findViewById(R.id.leftLabel);
        rightLabel = findViewById(R.id.rightLabel);
        leftIcon = findViewById(R.id.leftIcon);
        rightIcon = findViewById(R.id.rightIcon);

        rightLabel.getCurrentTextColor();


        thumb.getBackground().setColorFilter(thumbColor, PorterDuff.Mode.SRC);
        backgroundFrame.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC);


        // Views are not laid out yet, so widths and positions are still zero; this call only
        // applies the unchecked right-side styling and builds an animator that is never started.
        animateToPosition();

        // post defers the runnable to the UI thread's queue, so it runs after the constructor
        // returns.
        post(new DelayedRunnable(15, this));

        this.setOnClickListener(new FlowSwitchClickListener(this));
    }

    /**
     * Builds slideAnimator from the thumb's current x to the selected option's x but does not
     * start it; toggle starts it. The icon rotation does start immediately.
     */
    public final void animateToPosition() {
        long animationDuration = 400;
        if (checked) {

            Animation rotation = new RotateAnimation(
                    0, 360,
                    leftIcon.getWidth() / 2, leftIcon.getWidth() / 2);
            rotation.setDuration(animationDuration);
            rotation.setInterpolator(new DecelerateInterpolator());

            // checked means left, so the thumb heads toward leftOption's x.
            slideAnimator = ValueAnimator.ofFloat(thumb.getX(), leftOption.getX());

            leftIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            // A null filter clears the previous tint, so only the selected icon stays colored.
            rightIcon.setColorFilter(null);
            leftLabel.setTypeface(null, Typeface.BOLD);
            rightLabel.setTypeface(null, Typeface.NORMAL);

            leftIcon.startAnimation(rotation);
        } else {
            //Create rotation animation
            Animation rotation = new RotateAnimation(
                    0,360,
                    leftIcon.getWidth()/2, leftIcon.getWidth()/2);
            rotation.setDuration(animationDuration);
            rotation.setInterpolator(new DecelerateInterpolator());

            slideAnimator = ValueAnimator.ofFloat(thumb.getX(), rightOption.getX());

            rightIcon.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
            leftIcon.setColorFilter(null);
            leftLabel.setTypeface(null, Typeface.NORMAL);
            rightLabel.setTypeface(null, Typeface.BOLD);

            rightIcon.startAnimation(rotation);
        }
    }

    public final void toggle() {
        // Cancelling first stops a slide still in progress, so the new animator starts from
        // wherever the thumb stopped.
        if (slideAnimator != null) {
            slideAnimator.cancel();
        }
        checked = !checked;
        animateToPosition();

        // animationEnabled defaults to false; in that case the state and styling change but the
        // thumb is not moved here.
        if (!animationEnabled){
            return;
        }

        // animateToPosition replaces slideAnimator on every call, so the listeners must be added
        // again each time.
        slideAnimator.addUpdateListener(new FlowSwitchUpdateListener(4, this));

        slideAnimator.addListener(new AnimatorEndListener());

        slideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        slideAnimator.setDuration(200);
        slideAnimator.start();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both labels are measured bold, their widest form, so the option widths do not change
        // when the bold weight moves between sides.
        leftLabel.setTypeface(null, Typeface.BOLD);
        rightLabel.setTypeface(null, Typeface.BOLD);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


        // Size both options to the same width, capped at half the screen minus padding
        float density = getResources().getDisplayMetrics().density;
        // For example, at density 2.0 the padding is 140 px, so on a 1080 px wide screen maxWidth
        // = (1080 - 140) / 2 = 470.
        int padding = (int) (70 * density + .5f);
        int maxWidth = (getResources().getDisplayMetrics().widthPixels - padding) / 2;
        // The wider option sets the shared width; on a tie the right option's width is used, which
        // is the same value.
        if (leftOption.getMeasuredWidth() > rightOption.getMeasuredWidth()) {
            segmentWidth = leftOption.getMeasuredWidth();
            segmentWidth = Math.min(segmentWidth, maxWidth);
            rightOption.getLayoutParams().width = segmentWidth;
            leftOption.getLayoutParams().width = segmentWidth;
        } else {
            segmentWidth = rightOption.getMeasuredWidth();
            segmentWidth = Math.min(segmentWidth, maxWidth);
            leftOption.getLayoutParams().width = segmentWidth;
            rightOption.getLayoutParams().width = segmentWidth;
        }


        thumb.getLayoutParams().width = segmentWidth;
        // The thumb takes the background's full measured height so it covers one whole segment.
        thumb.getLayoutParams().height = backgroundFrame.getMeasuredHeight();

        // After measuring, the real weights are restored: only the selected side's label stays
        // bold.
        if (checked) {
            leftLabel.setTypeface(null, Typeface.BOLD);
            rightLabel.setTypeface(null, Typeface.NORMAL);
        } else {
            leftLabel.setTypeface(null, Typeface.NORMAL);
            rightLabel.setTypeface(null, Typeface.BOLD);
        }
    }

}
