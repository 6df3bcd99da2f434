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
    public Bundle mArguments;
    public View mView;      // the fragment's view while it is added
    public boolean mCalled; // set by each base callback; the manager checks that overrides call super
    AppCompatActivity host;
    FragmentManager manager, child;
    String tag;
    Bundle saved;
    boolean r;              // resumed
    int cid;                // container id

    public void onCreate(Bundle savedInstanceState) { mCalled = true; }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) { return null; }

    public void onViewCreated(View view, Bundle savedInstanceState) { }

    public void onResume() { mCalled = true; }

    public void onSaveInstanceState(Bundle outState) { }

    public final AppCompatActivity getActivity() { return host; }

    public final Context getContext() { return host; }

    /**
     * Before add sets host this throws NullPointerException, where the library throws
     * IllegalStateException for a fragment not attached to a context.
     */
    public final Resources getResources() { return host.getResources(); }

    public final String getString(int resId) { return getResources().getString(resId); }

    public final FragmentManager getChildFragmentManager() {
        if (child == null) child = new FragmentManager(host, this, saved);
        return child;
    }

    public final void setArguments(Bundle args) { mArguments = args; }

    public final void startActivity(Intent intent) { host.startActivity(intent); }
}
