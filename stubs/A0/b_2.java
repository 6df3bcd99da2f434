package A0;

import android.app.AlertDialog;
import android.content.Context;

// Stand-in for Material MaterialAlertDialogBuilder: c holds the parameters, b() creates the AlertDialog.
public class b_2 {
    public final f.e_2 c;

    public b_2(Context context) {
        c = new f.e_2(context);
    }

    public AlertDialog b() {
        return new AlertDialog.Builder(c.a).setTitle(c.f).setMessage(c.d).setView(c.o)
                .setPositiveButton(c.g, c.h).setNegativeButton(c.i, c.j)
                .setOnCancelListener(c.k).create();
    }
}
