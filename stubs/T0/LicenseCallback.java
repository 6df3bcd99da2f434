package T0;

// Stand-in for Play licensing (LicenseCheckerCallback): told the checker's verdict.
public interface LicenseCallback {
    /** Access refused; reason is the policy's last response (291 retry, 561 not licensed). */
    void showDialog(int reason);

    /** Access allowed. */
    void dismissDialog();
}
