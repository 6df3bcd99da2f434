package X0;

// Stand-in for skydoves colorpickerview (FlagMode): when the flag over the selector shows.
public enum a_2 {
    ALWAYS
}
