package androidx.fragment.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;
import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for androidx.fragment (FragmentManager): adds fragments' views into containers at once.
public class FragmentManager {
    public final AppCompatActivity host;
    final Fragment parent;
    final Bundle saved;
    final CopyOnWriteArrayList<Fragment> added = new CopyOnWriteArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();
    boolean resumed;

    public FragmentManager(AppCompatActivity host, Fragment parent, Bundle saved) {
        this.host = host;
        this.parent = parent;
        this.saved = saved;
        resumed = parent != null && parent.r;
    }

    // findFragmentByTag; safe on any thread
    public Fragment findFragmentByTag(String tag) {
        for (Fragment f : added) {
            if (tag != null && tag.equals(f.tag)) return f;
        }
        return null;
    }

    // execPendingActions: runs the committed transactions; true if there were any
    public boolean executePendingTransactions() {
        // This runs on any thread, unlike the library, which throws unless it is called on the
        // host's main thread.
        ArrayList<Runnable> run;
        synchronized (pending) {
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return !run.isEmpty();
    }

    void enqueue(Runnable r) {
        synchronized (pending) { pending.add(r); }
        if (Looper.myLooper() == Looper.getMainLooper()) executePendingTransactions();
        else new Handler(Looper.getMainLooper()).post(this::executePendingTransactions);
    }

    ViewGroup container(int id) {
        if (id == 0) return null;
        View c = parent == null ? host.findViewById(id) : parent.mView == null ? null : parent.mView.findViewById(id);
        if (c == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        return (ViewGroup) c;
    }

    static String key(Fragment f) {
        return f.getClass().getName() + ":" + (f.tag != null ? f.tag : "" + f.cid);
    }

    // Creates the fragment and its view, puts the view into the container (or a dialog) and resumes it when the host is resumed
    void add(Fragment f, ViewGroup container, String tag) {
        // A second add of the same fragment returns quietly here, where the library throws
        // IllegalStateException for a fragment already added.
        if (added.contains(f)) return;
        f.cid = container == null ? 0 : container.getId();
        f.host = host;
        f.manager = this;
        f.tag = tag;
        f.child = null;
        f.r = false;
        f.saved = saved == null ? null : saved.getBundle(key(f));
        f.mCalled = false;
        f.onCreate(f.saved);
        if (!f.mCalled) throw new IllegalStateException("Fragment " + f + " did not call through to super.onCreate()");
        added.add(f);
        View v = f.onCreateView(LayoutInflater.from(host), container);
        f.mView = v;
        if (v != null) {
            if (container != null) {
                container.addView(v);
            }
            f.onViewCreated(v, f.saved);
        }
        if (f instanceof DialogFragment) ((DialogFragment) f).show(v);
        if (resumed) resume(f);
    }

    void remove(Fragment f) {
        if (!added.remove(f)) return;
        if (f.mView != null && f.mView.getParent() instanceof ViewGroup) ((ViewGroup) f.mView.getParent()).removeView(f.mView);
        f.mView = null;
    }

    static void resume(Fragment f) {
        if (f.r) return;
        f.r = true;
        f.mCalled = false;
        f.onResume();
        if (!f.mCalled) throw new IllegalStateException("Fragment " + f + " did not call through to super.onResume()");
        if (f.child != null) f.child.setResumed(true);
    }

    public void setResumed(boolean r) {
        resumed = r;
        for (Fragment f : added) {
            if (r) resume(f);
            else {
                // Pausing calls no onPause here, unlike the library, which calls it on each
                // fragment.
                f.r = false;
                if (f.child != null) f.child.setResumed(false);
            }
        }
    }

    // Saves each added fragment's state (and its children's) under its key
    public void save(Bundle out) {
        for (Fragment f : added) {
            Bundle b = new Bundle();
            f.onSaveInstanceState(b);
            if (f.child != null) f.child.save(b);
            out.putBundle(key(f), b);
        }
    }

    public void destroy() {
        // No onDestroyView or onDestroy is called, which the library does; only dialog fragments
        // are dismissed.
        for (Fragment f : added) {
            if (f instanceof DialogFragment) ((DialogFragment) f).dismissInternal(true, false);
            if (f.child != null) f.child.destroy();
        }
    }
}
