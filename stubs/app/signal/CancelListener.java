package app.signal;

// Stand-in for androidx.core CancellationSignal.OnCancelListener: told the operation is cancelled.
public interface CancelListener {
    void finish();
}
