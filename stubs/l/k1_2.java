package l;

// Stand-in for androidx.appcompat (VectorEnabledTintResources): a is the last API level that needs it.
public final class k1_2 {
    public static final int a = 20;
}
