/*
 * Resolves the ActivityThread class, once at class load, along with its stop and relaunch methods;
 * the method lookups rely on hostClass being set first, and a null host makes each of them null.
 */
package core;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

// Stand-in for androidx.core ActivityRecreator (reflection): the platform's relaunch members, each null when missing.
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class hostClass = host();
    public static final Field tokenField = field("mToken");
    public static final Field threadField = field("mMainThread");
    public static final Method stopMethodWithReason = method("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method stopMethod = method("performStopActivity", IBinder.class, boolean.class);
    // Only API 26/27 relaunch through ActivityThread; elsewhere recreate() is enough.
    public static final Method recreateMethod = Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 ? null
            : method("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class);

    private static Class host() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method method(String name, Class... types) {
        try {
            Method m = hostClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
