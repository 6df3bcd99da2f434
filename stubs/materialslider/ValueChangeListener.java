package materialslider;

// Stand-in for Material BaseOnChangeListener: the same interface as M0.h_2.
public interface ValueChangeListener extends M0.h_2 {
}
