package ui;

import android.app.Activity;

// Stand-in for AppCompat's deferred panel-menu invalidation: the options menu update posted for an activity.
public final class DeferredUpdate {
    public Activity activity;

    public static void apply(DeferredUpdate update) {
        if (update.activity != null) update.activity.invalidateOptionsMenu();
    }
}
