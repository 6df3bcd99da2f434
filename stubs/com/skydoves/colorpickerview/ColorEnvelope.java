package com.skydoves.colorpickerview;

// Stand-in for skydoves colorpickerview (ColorEnvelope): the chosen colour, ARGB in a.
public final class ColorEnvelope {
    public final int a;

    public ColorEnvelope(int color) {
        a = color;
    }
}
