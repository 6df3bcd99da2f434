package V0;

// Stand-in for skydoves colorpickerview (the picker dialog's default colour listener): ignores live changes.
public final class d_2 implements Y0.a_2 {
    @Override
    public void a(b_2 envelope) {
    }
}
