package androidx.fragment.app;

import android.content.DialogInterface;

// Stand-in for androidx.fragment (DialogFragment's dialog listeners): kind 0 on dismiss, 1 on cancel;
// a dialog fragment owner is dismissed with its dialog.
public final class j_2 implements DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;

    public j_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 0 && owner instanceof DialogFragment) ((DialogFragment) owner).dismissInternal(true, true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel also dismisses the fragment here; the library's cancel listener only calls the
        // fragment's onCancel.
        if (kind == 1 && owner instanceof DialogFragment) ((DialogFragment) owner).dismissInternal(false, true);
    }
}
