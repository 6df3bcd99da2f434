package V0;

import android.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.view.View;

import com.skydoves.colorpickerview.ColorPickerView;

// Stand-in for skydoves colorpickerview (ColorPickerDialog.Builder): d the layout's binding, e the picker,
// f / g whether the alpha / brightness bar is shown, h the bottom space in px; b() builds the dialog.
public final class f_2 extends MaterialAlertDialogBuilder {
    public W0.a_2 d;
    public ColorPickerView e;
    public boolean f = true, g = true;
    public int h;

    public f_2(Context context, int theme) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        if (!f) d.b.removeAllViews();
        if (!g) d.c.removeAllViews();
        d.d.setVisibility(f || g ? View.VISIBLE : View.GONE);
        d.d.getLayoutParams().height = h;
        return super.create();
    }
}
