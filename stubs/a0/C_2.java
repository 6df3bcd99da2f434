package a0;

import android.database.Observable;
import android.view.ViewGroup;

import java.util.ArrayList;

// Stand-in for androidx.recyclerview (RecyclerView.Adapter): a() count, d() bind, e() create;
// b.b() (notifyDataSetChanged) makes the list re-bind its rows.
public abstract class C_2 {
    public final Obs b = new Obs();

    public static final class Obs extends Observable<Runnable> {
        public void b() {
            ArrayList<Runnable> list;
            synchronized (mObservers) { list = new ArrayList<>(mObservers); }
            for (Runnable r : list) r.run();
        }
    }

    public abstract int a();

    public abstract void d(Z_2 holder, int position);

    public abstract Z_2 e(ViewGroup parent, int viewType);
}
