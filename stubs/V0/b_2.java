package V0;

// Stand-in for skydoves colorpickerview (ColorEnvelope): the chosen colour, ARGB in a.
public final class b_2 {
    public final int a;

    public b_2(int color) {
        a = color;
    }
}
