package V0;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

// Stand-in for skydoves colorpickerview (the picker dialog's default colour listener): ignores live changes.
public final class d_2 implements ColorEnvelopeListener {
    @Override
    public void onColorSelected(ColorEnvelope envelope) {
    }
}
