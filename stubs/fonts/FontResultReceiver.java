package fonts;

// Stand-in for androidx.core.util.Consumer: receives a font load result (ConnectionRunnable 4).
public interface FontResultReceiver {
    /**
     * This is named deliver and is untyped, unlike Consumer's accept(T).
     */
    void deliver(Object result);
}
