package androidx.appcompat.widget;

// Stand-in for androidx.appcompat (VectorEnabledTintResources): a is the last API level that needs it.
public final class VectorEnabledTintResources {
    public static final int a = 20;
}
