package app.functions;

// Stand-in for kotlin.jvm.functions.Function1: a listener given one value (a slider position 0..1) that returns a result.
public interface ValueFunction {
    Object updateProgressBubble(Object value);
}
