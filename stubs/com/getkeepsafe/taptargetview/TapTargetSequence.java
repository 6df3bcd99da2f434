package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import androidx.core.content.ContextCompat;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;

import app.compat.TaggedWrapper;
import app.tasks.DelayedRunnable;
import core.ConnectionRunnable;

// Stand-in for the tutorial overlay's sequence (TapTargetSequence): shows the steps one at a time as an
// overlay over the window (the decor view's last child); a tap on it ends the step and tells listener.
public class TapTargetSequence {
    final Activity activity;
    public final LinkedList<TapTarget> targets = new LinkedList<>();
    public boolean active;                       // started
    public TaggedWrapper listener;                // told when a step is done
    public boolean continueOnCancel;             // a cancelled step goes on to the next one
    public boolean considerOuterCircleCanceled;  // a tap outside the target cancels the step
    TapTarget step;
    float tx = -1, ty;

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    // Next step: ConnectionRunnable 7 takes its target's bounds and snapshot, then DelayedRunnable 20 shows it
    public void showNext() {
        step = targets.poll();
        if (step == null) {
            // Ends without telling the listener, while the library calls onSequenceFinish here.
            active = false;
            return;
        }
        step.id = step.i;
        new Handler(Looper.getMainLooper()).post(new ConnectionRunnable(step, new DelayedRunnable(20, this), 7, false));
    }

    int color(int res) {
        return ContextCompat.getColor(activity, res);
    }

    // Shows the current step over its target
    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] at = new int[2];
        decor.getLocationOnScreen(at);
        final Rect r = new Rect(step.targetBounds);
        r.offset(-at[0], -at[1]);
        final FrameLayout overlay = new FrameLayout(activity);
        // A flat tint over the whole window stands in for the library's drawn outer and target
        // circles.
        overlay.setBackgroundColor(color(step.outerCircleColorRes) & 0xFFFFFF | 0xE0000000);
        if (!step.j) {
            ImageView target = new ImageView(activity);
            target.setImageDrawable(step.icon != null ? step.icon : step.snapshot);
            if (step.targetCircleColorRes != 0) target.setBackgroundColor(color(step.targetCircleColorRes));
            target.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            target.setX(r.left);
            target.setY(r.top);
            overlay.addView(target, new FrameLayout.LayoutParams(r.width(), r.height()));
        }
        SpannableStringBuilder s = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(step.title)) {
            s.append(step.title, new ForegroundColorSpan(color(step.titleTextColorRes)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(step.description)) s.append('\n');
        }
        if (!TextUtils.isEmpty(step.description)) {
            s.append(step.description, new ForegroundColorSpan(color(step.descriptionTextColorRes)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView text = new TextView(activity);
        text.setText(s);
        text.setTextSize(18);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        boolean below = r.centerY() < decor.getHeight() / 2;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2, below ? Gravity.TOP : Gravity.BOTTOM);
        if (below) lp.topMargin = r.bottom;
        else lp.bottomMargin = decor.getHeight() - r.top;
        overlay.addView(text, lp);
        overlay.setOnTouchListener((v, ev) -> {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                tx = ev.getX();
                ty = ev.getY();
            }
            return false;
        });
        final TapTarget shown = step;
        overlay.setOnClickListener(v -> {
            boolean onTarget = tx < 0 || r.contains((int) tx, (int) ty);
            tx = -1;
            if (!onTarget && !considerOuterCircleCanceled) return;
            decor.removeView(overlay);
            if (onTarget || continueOnCancel) {
                // A cancelled step that goes on is reported like a tapped one, while the library
                // also passes whether the target was clicked.
                if (listener != null) listener.selectTab(shown);
                showNext();
            } else {
                // Makes no cancel callback, while the library tells the listener
                // onSequenceCanceled.
                active = false;
            }
        });
        decor.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
    }
}
