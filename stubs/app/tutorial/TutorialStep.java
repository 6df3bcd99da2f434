package app.tutorial;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

// Stand-in for the tutorial overlay's target (TapTarget): the view, its screen bounds and snapshot, and the step id.
public class TutorialStep {
    public final View targetView;
    public Rect targetBounds;
    public Drawable snapshot;
    public int id;

    public TutorialStep(View targetView) {
        this.targetView = targetView;
    }
}
