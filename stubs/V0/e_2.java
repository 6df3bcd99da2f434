package V0;

import android.content.DialogInterface;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import app.compat.TaggedWrapper;

// Stand-in for skydoves colorpickerview (the picker dialog's positive button): hands the picker's colour to the
// listener and saves the picker's state when it has a preference name.
public final class e_2 implements DialogInterface.OnClickListener {
    public final ColorPickerDialog.Builder builder;
    public final ColorEnvelopeListener listener;

    public e_2(ColorPickerDialog.Builder builder, ColorEnvelopeListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorSelected(new ColorEnvelope(builder.colorPickerView.getColor()));
        TaggedWrapper.obtainShared(builder.colorPickerView.getContext()).showPicker(builder.colorPickerView);
    }
}
