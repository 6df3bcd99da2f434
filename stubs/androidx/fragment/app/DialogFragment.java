package androidx.fragment.app;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

// Stand-in for androidx.fragment (DialogFragment): its view is the content of a real Dialog.
public class DialogFragment extends Fragment {
    public boolean mDismissed;
    public boolean mShownByMe;  // shown by show()
    public Dialog dialog;

    void show(View view) {
        if (!mShownByMe) mDismissed = false;
        // A plain Dialog is made every time, since there is no onCreateDialog hook here as there
        // is in the library.
        dialog = new Dialog(host);
        if (view != null) dialog.setContentView(view);
        dialog.setOnDismissListener(new j_2(0, this));
        dialog.show();
    }

    // dismissInternal(allowStateLoss, fromOnDismiss): the tag lookup fails at once; the dialog closes on the main thread
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (mDismissed) return;
        mDismissed = true;
        mShownByMe = false;
        final FragmentManager m = manager;
        final Dialog d = dialog;
        if (m != null) m.added.remove(this);
        Runnable r = () -> {
            if (d != null && !fromOnDismiss) {
                d.setOnDismissListener(null);
                d.dismiss();
            }
            mView = null;
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
