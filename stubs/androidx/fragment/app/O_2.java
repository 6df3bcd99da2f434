package androidx.fragment.app;

// Stand-in for androidx.fragment (a special-effects operation): a() completes it.
public interface O_2 {
    void a();
}
