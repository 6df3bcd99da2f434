package app.fonts;

import android.os.Handler;

import core.ConnectionRunnable;
import fonts.FontResultReceiver;

import java.util.concurrent.Callable;

// Stand-in for androidx.core RequestExecutor.ReplyRunnable: runs the callable, hands the result to the consumer on the handler.
public final class ReplyTask implements Runnable {
    public Callable callable;
    public FontResultReceiver consumer;
    public Handler handler;

    @Override
    public void run() {
        Object result;
        try {
            result = callable.call();
        } catch (Exception e) {
            result = null;
        }
        handler.post(new ConnectionRunnable(consumer, result, 4));
    }
}
