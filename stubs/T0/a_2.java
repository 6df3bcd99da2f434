package T0;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

// Stand-in for Play licensing (AESObfuscator): AES/CBC with a device key; the plaintext carries a header and the key name.
public class a_2 {
    private static final String HEADER = "com.android.vending.licensing.AESObfuscator-1|";
    /** Fixed IV of both ciphers. */
    public static final byte[] c = {
            16, 74, 71, -80, 32, 101, -47, 72, 117, -14, 0, -29, 70, 65, -12, 74};
    /** Encrypt cipher. */
    public Cipher a;
    /** Decrypt cipher. */
    public Cipher b;

    /** Base64 of the encrypted header + key + original; null stays null. */
    public synchronized String obfuscate(String original, String key) {
        if (original == null) return null;
        try {
            byte[] out = a.doFinal((HEADER + key + original).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new RuntimeException("Invalid environment", e);
        }
    }

    /** The original, or null when the value was not written for this key with this device's key. */
    public synchronized String unobfuscate(String obfuscated, String key) {
        if (obfuscated == null) return null;
        try {
            String plain = new String(b.doFinal(Base64.decode(obfuscated, Base64.DEFAULT)), StandardCharsets.UTF_8);
            return plain.startsWith(HEADER + key) ? plain.substring(HEADER.length() + key.length()) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
