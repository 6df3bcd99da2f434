package com.skydoves.colorpickerview.flag;

// Stand-in for skydoves colorpickerview (FlagMode): when the flag over the selector shows.
public enum FlagMode {
    /**
     * Only ALWAYS exists here; the library also has LAST and FADE.
     */
    ALWAYS
}
