package androidx.fragment.app;

// Stand-in for androidx.fragment (FragmentHostCallback): holds the host's fragment manager t.
public class FragmentHostCallback {
    public FragmentManager t;
}
