package app.res;

import android.os.Handler;
import android.widget.EditText;

import app.compat.TaggedWrapper;
import app.fonts.CallbackRunnable;
import app.fonts.FontResult;
import core.ConnectionRunnable;

// Stand-in for androidx.core CallbackWithHandler (kind 2: a TaggedWrapper callback and its Handler) and EmojiEditTextHelper (kind 12: the edit text).
public final class CallbackHelper {
    public final Object callback;
    public final Object handler;

    public CallbackHelper(Object callback, Object handler, int kind) {
        this.callback = callback;
        this.handler = handler;
    }

    public CallbackHelper(EditText editText) {
        this(editText, null, 12);
    }

    // Status 0 posts the typeface (ConnectionRunnable 3), anything else the failure reason.
    public void deliverResult(FontResult result) {
        if (result.status == 0) {
            ((Handler) handler).post(new ConnectionRunnable(callback, result.typeface, 3));
        } else {
            ((Handler) handler).post(new CallbackRunnable((TaggedWrapper) callback, result.status, 0));
        }
    }
}
