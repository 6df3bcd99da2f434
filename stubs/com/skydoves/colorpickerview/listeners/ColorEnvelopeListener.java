package com.skydoves.colorpickerview.listeners;

import com.skydoves.colorpickerview.ColorEnvelope;

// Stand-in for skydoves colorpickerview (ColorEnvelopeListener).
public interface ColorEnvelopeListener {
    /**
     * This takes no fromUser argument, unlike the library's onColorSelected.
     */
    void onColorSelected(ColorEnvelope envelope);
}
