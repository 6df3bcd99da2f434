package com.skydoves.colorpickerview;

import android.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.content.Context;
import android.view.View;

// Stand-in for skydoves colorpickerview (ColorPickerDialog): only its Builder.
public final class ColorPickerDialog {
    // ColorPickerDialog.Builder: the layout's binding, the picker, whether the alpha / brightness bar is
    // shown, the bottom space in px; create() builds the dialog.
    public static final class Builder extends MaterialAlertDialogBuilder {
        public W0.a_2 dialogBinding;
        public ColorPickerView colorPickerView;
        public boolean shouldShowAlphaSlideBar = true, shouldShowBrightnessSlideBar = true;
        public int bottomSpace;

        public Builder(Context context, int theme) {
            // The theme argument is ignored here; the library's Builder passes it on to its dialog
            // builder.
            super(context);
        }

        @Override
        public AlertDialog create() {
            if (!shouldShowAlphaSlideBar) dialogBinding.b.removeAllViews();
            if (!shouldShowBrightnessSlideBar) dialogBinding.c.removeAllViews();
            dialogBinding.d.setVisibility(shouldShowAlphaSlideBar || shouldShowBrightnessSlideBar ? View.VISIBLE : View.GONE);
            dialogBinding.d.getLayoutParams().height = bottomSpace;
            return super.create();
        }
    }
}
