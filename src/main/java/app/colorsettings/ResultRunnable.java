/*
 * Replaces any open not-licensed dialog with a new one. retry selects whether the positive button
 * checks the licence again or opens the app's store page, and Exit finishes the activity.
 */
package app.colorsettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.welterex.nanotelprompterremote.R;

// Shows the not-licensed dialog over the app: Retry (check again) or Buy (store page), and Exit.
public class ResultRunnable implements Runnable {
    private final AppSecrets secrets;
    private final boolean retry;

    public ResultRunnable(AppSecrets appSecrets, boolean retry) {
        this.secrets = appSecrets;
        this.retry = retry;
    }

    @Override
    public void run() {
        final Activity activity = secrets.activity;
        // A finishing activity has no window to hold a new dialog, so nothing is shown.
        if (activity.isFinishing()) return;
        // Each failed check posts a new runnable; dismissing the earlier dialog keeps dialogs from
        // stacking.
        if (secrets.dialog != null && secrets.dialog.isShowing()) secrets.dialog.dismiss();
        secrets.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.unlicensed_dialog_title)
                .setMessage(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
                .setCancelable(false)
                .setPositiveButton(retry ? R.string.retry_button : R.string.buy_button, null)
                .setNegativeButton(R.string.quit_button, (d, which) -> activity.finish())
                .show();
        // Set after show so Retry and Buy leave the dialog up: only a licence (or Exit) takes it away.
        secrets.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Retry leaves this dialog up; a later failed verdict replaces it through the dismiss
            // step above.
            if (retry) {
                secrets.checkLicense();
                return;
            }
            String id = activity.getPackageName();
            // The store app is tried first; when no app handles that link, the store's web page
            // opens instead.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        });
    }
}
