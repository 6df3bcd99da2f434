package app.compat;

// Stand-in for androidx.core TypefaceCompatApi28Impl: creates typefaces as the API 26 version does.
public class TypefaceImplApi28 extends TypefaceImplApi26 {
}
