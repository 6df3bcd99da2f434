package T0;

import android.content.Context;

import java.security.SecureRandom;

// Stand-in for Play licensing (LicenseChecker): asks the licence server, checks its answer, hands it to the policy, then to the callback.
public class d_2 {
    /** Source of the nonces that tie each answer to its request. */
    public static final SecureRandom j = new SecureRandom();
    private final Context a;
    private final g b;

    public d_2(Context context, g policy) {
        a = context;
        b = policy;
    }

    /** Runs one check; the callback hears dismissDialog when the policy allows, else showDialog(reason). */
    public synchronized void checkAccess(LicenseCallback callback) {
        long nonce = j.nextLong();
        String pkg = a.getPackageName();
        // The answer comes synchronously and unsigned, whereas the real LicenseChecker binds the
        // Play service asynchronously and verifies each answer's signature with the app's public
        // key.
        String answer = LicenseServer.checkLicense(nonce, pkg);
        int sep = answer.indexOf(':');
        String[] parts = answer.substring(0, sep < 0 ? answer.length() : sep).split("\\|");
        if (parts.length < 3 || !parts[1].equals(Long.toString(nonce)) || !parts[2].equals(pkg)) {
            // An answer not made for this request is a refusal and is not stored.
            callback.showDialog(g.NOT_LICENSED);
            return;
        }
        int code = Integer.parseInt(parts[0]);
        b.processServerResponse(code == 0 || code == 2 ? g.LICENSED : code == 1 ? g.NOT_LICENSED : g.RETRY,
                sep < 0 ? "" : answer.substring(sep + 1));
        if (b.allowAccess()) callback.dismissDialog();
        else callback.showDialog(b.f);
    }
}
