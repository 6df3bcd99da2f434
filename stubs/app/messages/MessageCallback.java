package app.messages;

import android.os.Handler;
import android.os.Message;

import app.compat.TaggedWrapper;

// Stand-in for Material SnackbarManager's handler callback: a timeout message (what 0) runs its action under the manager's lock.
public final class MessageCallback implements Handler.Callback {
    private final TaggedWrapper manager;

    public MessageCallback(TaggedWrapper manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 0 || !(msg.obj instanceof Runnable)) return false;
        synchronized (manager.value) {
            ((Runnable) msg.obj).run();
        }
        return true;
    }
}
