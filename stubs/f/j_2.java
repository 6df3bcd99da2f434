package f;

import android.os.Bundle;

import androidx.fragment.app.E_2;

import java.lang.ref.WeakReference;

// Stand-in for androidx.appcompat (AppCompatActivity): hosts the fragment manager i() and drives its fragments.
public abstract class j_2 extends core.LifecycleActivity {
    E_2 fragments;
    Bundle fragmentState;
    final WeakReference<j_2> self = new WeakReference<>(this);

    public final E_2 i() {
        if (fragments == null) fragments = new E_2(this, null, fragmentState);
        return fragments;
    }

    @Override
    public void onCreate(Bundle bundle) {
        fragmentState = bundle == null ? null : bundle.getBundle("android:support:fragments");
        synchronized (l_2.b) { l_2.b.add(self); }
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        i().setResumed(true);
    }

    @Override
    protected void onPause() {
        i().setResumed(false);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Bundle state = new Bundle();
        i().save(state);
        bundle.putBundle("android:support:fragments", state);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        i().destroy();
        synchronized (l_2.b) { l_2.b.remove(self); }
        super.onDestroy();
    }
}
