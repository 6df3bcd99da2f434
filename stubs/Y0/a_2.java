package Y0;

// Stand-in for skydoves colorpickerview (ColorEnvelopeListener).
public interface a_2 {
    void a(V0.b_2 envelope);
}
