package com.skydoves.colorpickerview;

// Stand-in for skydoves colorpickerview (ColorEnvelope): the chosen colour, ARGB from getColor().
public final class ColorEnvelope {
    /**
     * This holds only the colour, with no hex code or ARGB array as the library's envelope has.
     */
    private final int color;

    public ColorEnvelope(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
