package trace;

// Stand-in for androidx.tracing's trace tag: the tag sections are traced under (Trace.TRACE_TAG_APP).
public final class TraceFlags {
    public static int flags = 1 << 12;
}
