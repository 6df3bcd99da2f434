package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

// Stand-in for androidx.fragment (Fragment): lifecycle callbacks driven by the manager FragmentManager.
public class Fragment {
    public Bundle h;        // arguments
    public View V;          // the fragment's view while it is added
    public boolean E;       // set by each base callback; the manager checks that overrides call super
    AppCompatActivity host;
    FragmentManager manager, child;
    String tag;
    Bundle saved;
    boolean r;              // resumed
    int cid;                // container id

    public void s(Bundle savedInstanceState) { E = true; }

    public View t(LayoutInflater inflater, ViewGroup container) { return null; }

    public void C(View view, Bundle savedInstanceState) { }

    public void y() { E = true; }

    public void z(Bundle outState) { }

    public final AppCompatActivity j() { return host; }

    public final Context l() { return host; }

    public final Resources o() { return host.getResources(); }

    public final String p(int resId) { return o().getString(resId); }

    public final FragmentManager k() {
        if (child == null) child = new FragmentManager(host, this, saved);
        return child;
    }

    public final void J(Bundle args) { h = args; }

    public final void L(Intent intent) { host.startActivity(intent); }
}
