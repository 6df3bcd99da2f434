package androidx.emoji2.text;

import java.util.concurrent.ThreadFactory;

// Stand-in for androidx.emoji2 ConcurrencyHelpers' thread factory: named low-priority threads.
public final class a_2 implements ThreadFactory {
    private final String name;

    public a_2(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, name);
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
