package ui;

import android.app.Activity;

// Stand-in for AppCompat's deferred panel-menu invalidation: the options menu update posted for an activity.
public final class DeferredUpdate {
    public Activity activity;
    public boolean posted;

    public static void apply(DeferredUpdate update) {
        update.posted = false;
        if (update.activity != null) update.activity.invalidateOptionsMenu();
    }
}
