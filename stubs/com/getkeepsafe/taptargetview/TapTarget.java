package com.getkeepsafe.taptargetview;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.tutorial.TutorialStep;

// Stand-in for the tutorial overlay's step (TapTarget): texts, colour resources, icon and number of one step.
public class TapTarget extends TutorialStep {
    public final CharSequence title, description;
    public Drawable icon;
    public int outerCircleColorRes;      // overlay colour
    public int targetCircleColorRes;     // target background colour, 0 for none
    public int titleTextColorRes;        // title colour
    public int descriptionTextColorRes;  // description colour
    public int i;                        // step number (becomes id)
    public boolean j;                    // transparent target: the real view shows through

    public TapTarget(View target, CharSequence title, CharSequence description) {
        super(target);
        this.title = title;
        this.description = description;
    }

    public TapTarget icon(Drawable icon) {
        // Leaves the drawable's bounds as they are, while the library sets an icon without bounds
        // to its intrinsic size.
        this.icon = icon;
        return this;
    }
}
