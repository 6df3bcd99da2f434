package T0;

// Stand-in for the Google Play licensing service: it knows of no purchase, so it refuses every check.
public final class LicenseServer {
    /** Server codes: 0 licensed, 1 not licensed, 2 licensed (old key), higher codes are errors. */
    public static final int NOT_LICENSED = 1;

    /** The answer "code|nonce|package|timestamp:extras" for the app's request. */
    public static String checkLicense(long nonce, String packageName) {
        // Fixed code 1, unsigned; the Play licensing service signs its answers.
        return NOT_LICENSED + "|" + nonce + "|" + packageName + "|" + System.currentTimeMillis() + ":";
    }
}
