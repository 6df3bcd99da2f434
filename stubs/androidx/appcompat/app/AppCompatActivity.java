package androidx.appcompat.app;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import androidx.fragment.app.FragmentManager;

// Stand-in for androidx.appcompat (AppCompatActivity): hosts the fragment manager
// getSupportFragmentManager() and drives its fragments.
public abstract class AppCompatActivity extends core.LifecycleActivity {
    FragmentManager fragments;
    Bundle fragmentState;
    final WeakReference<AppCompatActivity> self = new WeakReference<>(this);

    public final FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this, null, fragmentState);
        return fragments;
    }

    @Override
    public void onCreate(Bundle bundle) {
        fragmentState = bundle == null ? null : bundle.getBundle("android:support:fragments");
        synchronized (AppCompatDelegate.b) { AppCompatDelegate.b.add(self); }
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fragments here only switch between resumed and paused; they get no onStart or onStop,
        // unlike the library, which moves them through every lifecycle state.
        getSupportFragmentManager().setResumed(true);
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().setResumed(false);
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Bundle state = new Bundle();
        getSupportFragmentManager().save(state);
        bundle.putBundle("android:support:fragments", state);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().destroy();
        synchronized (AppCompatDelegate.b) { AppCompatDelegate.b.remove(self); }
        super.onDestroy();
    }
}
