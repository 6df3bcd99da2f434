package trace;

import android.os.Trace;

// Stand-in for androidx.core TraceCompat: begins and ends a trace section.
public final class TraceSection {
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
