package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

// Stand-in for Material MaterialAlertDialogBuilder: P holds the parameters, create() creates the AlertDialog.
public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams P;

    public MaterialAlertDialogBuilder(Context context) {
        P = new AlertController.AlertParams(context);
    }

    public AlertDialog create() {
        // Other fields of P, such as an icon, list items or a neutral button, are dropped here;
        // Material's builder applies them.
        return new AlertDialog.Builder(P.mContext).setTitle(P.mTitle).setMessage(P.mMessage).setView(P.mView)
                .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                .setOnCancelListener(P.mOnCancelListener).create();
    }
}
