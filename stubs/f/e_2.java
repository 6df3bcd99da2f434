package f;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

// Stand-in for androidx.appcompat (AlertController.AlertParams): what the alert dialog shows.
public final class e_2 {
    public final Context a;                        // the dialog's context
    public View o;                                 // custom content view
    public CharSequence f;                         // title
    public CharSequence d;                         // message
    public CharSequence g;                         // positive button text
    public DialogInterface.OnClickListener h;      // positive button listener
    public CharSequence i;                         // negative button text
    public DialogInterface.OnClickListener j;      // negative button listener
    public DialogInterface.OnCancelListener k;     // cancel listener

    public e_2(Context context) {
        a = context;
    }
}
