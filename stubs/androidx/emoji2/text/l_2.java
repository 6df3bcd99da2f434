package androidx.emoji2.text;

import trace.TraceSection;

// Stand-in for androidx.emoji2 EmojiCompatInitializer.LoadEmojiCompatRunnable (kind 1): loads EmojiCompat when configured; this app configures none.
public final class l_2 implements Runnable {
    public l_2(int kind) {
    }

    @Override
    public void run() {
        TraceSection.begin("EmojiCompat.EmojiCompatInitializer.run");
        TraceSection.end();
    }
}
