package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

// Stand-in for Material MaterialAlertDialogBuilder: c holds the parameters, b() creates the AlertDialog.
public class MaterialAlertDialogBuilder {
    public final f.e_2 c;

    public MaterialAlertDialogBuilder(Context context) {
        c = new f.e_2(context);
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(c.a).setTitle(c.f).setMessage(c.d).setView(c.o)
                .setPositiveButton(c.g, c.h).setNegativeButton(c.i, c.j)
                .setOnCancelListener(c.k).create();
    }
}
