package T0;

import android.net.Uri;

import O.h_2;

// Stand-in for Play licensing (ServerManagedPolicy): keeps the server's last answer and its limits, stored through h.
public class g {
    public static final int LICENSED = 256, NOT_LICENSED = 561, RETRY = 291;
    /** Validity timestamp (ms), retry-until (ms), max retries, retry count, last response time (ms). */
    public long a, b, c, d, e;
    /** Last response. */
    public int f;
    /** Licensing URL the server gave with a refusal. */
    public String g;
    /** Obfuscated preferences the state is stored in. */
    public h_2 h;

    /** Takes the server's answer; data holds its extras as a query string (VT, GT, GR, LU). */
    public void processServerResponse(int response, String data) {
        Uri extras = Uri.parse("?" + (data == null ? "" : data));
        d = response == RETRY ? d + 1 : 0;
        if (response == LICENSED) {
            g = null;
            a = number(extras.getQueryParameter("VT"), System.currentTimeMillis() + 60000L);
            b = number(extras.getQueryParameter("GT"), 0);
            c = number(extras.getQueryParameter("GR"), 0);
        } else if (response == NOT_LICENSED) {
            a = b = c = 0;
            g = extras.getQueryParameter("LU");
        }
        f = response;
        e = System.currentTimeMillis();
        h.put("lastResponse", Integer.toString(f));
        h.put("validityTimestamp", Long.toString(a));
        h.put("retryUntil", Long.toString(b));
        h.put("maxRetries", Long.toString(c));
        h.put("retryCount", Long.toString(d));
        h.put("licensingUrl", g);
        h.commit();
    }

    /** Licensed: until the validity timestamp; retry: within a minute of the answer, while in the grace period. */
    public boolean allowAccess() {
        long now = System.currentTimeMillis();
        if (f == LICENSED) return now <= a;
        return f == RETRY && now < e + 60000L && (now <= b || d <= c);
    }

    private static long number(String s, long def) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException ex) {
            return def;
        }
    }
}
