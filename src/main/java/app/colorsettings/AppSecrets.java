/*
 * Shared state for the licence check: checkLicense passes callback to the static licenseChecker,
 * and ResultRunnable uses activity to build the not-licensed dialog and keeps it in dialog so that
 * a later verdict can replace it.
 */
package app.colorsettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import T0.LicenseCallback;
import T0.d_2;

// What the licence check at start needs: the activity, its handler, the checker's callback and the not-licensed dialog.
public class AppSecrets {
    /** Salt of the PBE key that protects the stored licence state. */
    public static final byte[] SALT = {
            -46, 65, 30, -128, -103, -57, 74, -64, 51, 88, -95, -45, 77, -117, -36, -113, -11, 32, -64, 89};
    /** The checker; set before checkLicense runs. */
    public static d_2 licenseChecker;
    public Activity activity;
    public Handler handler;
    public LicenseCallback callback;
    /** The not-licensed dialog while one has been shown. */
    public AlertDialog dialog;

    /** Asks the licence server again; the callback gets the verdict. */
    public void checkLicense() {
        // licenseChecker is static and is read here without a check, so calling this before it is
        // set throws NullPointerException.
        licenseChecker.checkAccess(callback);
    }
}
