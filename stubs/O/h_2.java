package O;

import android.content.SharedPreferences;

import T0.a_2;

// Stand-in for Play licensing (PreferenceObfuscator): SharedPreferences whose values pass through the obfuscator.
public class h_2 {
    private final SharedPreferences a;
    private final a_2 b;
    private SharedPreferences.Editor c;

    public h_2(SharedPreferences preferences, a_2 obfuscator) {
        a = preferences;
        b = obfuscator;
    }

    /** The stored value for key, or def when it is absent or unreadable. */
    public String v(String key, String def) {
        String value = b.unobfuscate(a.getString(key, null), key);
        return value != null ? value : def;
    }

    /** Queues value (null removes the key) until commit(). */
    public void put(String key, String value) {
        if (c == null) c = a.edit();
        c.putString(key, b.obfuscate(value, key));
    }

    public void commit() {
        if (c != null) {
            c.commit();
            c = null;
        }
    }
}
