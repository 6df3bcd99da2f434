/*
 * Base activity that owns a LifecycleRegistry, installs the lifecycle reporting fragment on
 * create, and moves the registry to CREATED before instance state is saved. Key and shortcut
 * events are first offered to helper checks on the decor view and fall back to normal dispatch
 * otherwise.
 */
package core;

import views.KeyDispatchComponent;

import android.app.Activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public abstract class LifecycleActivity extends Activity implements LifecycleOwner, KeyDispatchComponent {
    public LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override // android.app.Activity
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        // If the decor-view check claims the event, it is consumed; otherwise D decides, receiving
        // this activity so it can call superDispatchKeyEvent.
        if (decorView != null && android.support.v4.media.session.a_2.C(decorView, keyEvent)) {
            return true;
        }
        return android.support.v4.media.session.a_2.D(this, decorView, this, keyEvent);
    }

    @Override // android.app.Activity
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        View decorView = getWindow().getDecorView();
        if (decorView != null && android.support.v4.media.session.a_2.C(decorView, keyEvent)) {
            return true;
        }
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Attaches the reporting fragment so this activity's lifecycle events reach the registry.
        ReportFragment.c(this);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle bundle) {
        LifecycleRegistry registry = this.lifecycleRegistry;
        Lifecycle.State state = Lifecycle.State.CREATED;
        registry.c("markState");
        registry.c("setCurrentState");
        // The registry is set to CREATED before the framework saves state, so observers see that
        // state while saving happens.
        registry.e(state);
        super.onSaveInstanceState(bundle);
    }
}
