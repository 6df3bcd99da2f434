package J;

import android.os.VibrationEffect;

// Stand-in for androidx.core (a vibration helper): b() is a 10 ms one-shot effect.
public final class d_2 {
    public static VibrationEffect b() {
        return VibrationEffect.createOneShot(10, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
