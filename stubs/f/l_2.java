package f;

// Stand-in for androidx.appcompat (AppCompatDelegate): b is the set of live activities' delegates.
public abstract class l_2 {
    public static final q.c b = new q.c();
}
