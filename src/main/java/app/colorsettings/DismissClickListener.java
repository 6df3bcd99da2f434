/*
 * Dialog button handler that closes the dialog whichever button was pressed.
 */
package app.colorsettings;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
