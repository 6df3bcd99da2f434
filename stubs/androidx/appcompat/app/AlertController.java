package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

// Stand-in for androidx.appcompat (AlertController): only its AlertParams.
public final class AlertController {
    // AlertController.AlertParams: what the alert dialog shows.
    public static final class AlertParams {
        /**
         * Only these fields; appcompat's AlertParams also has icon, neutral button and list items.
         */
        public final Context mContext;
        public View mView;                                         // custom content view
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public DialogInterface.OnCancelListener mOnCancelListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
