// Stand-in (stubs/): Play Billing's usage-log record under its shrunk name (o1.n_2), as the first
// commit's inlined launchBillingFlow makes one for each failure: a(reason, operation, result).
// The library hands these to Play's usage logging (o1.a_2.f); the stand-in keeps nothing.
package o1;

public final class n_2 {
    public final int a;
    public final int b;
    public final Y0.b_2 c;

    private n_2(int reason, int operation, Y0.b_2 result) {
        this.a = reason;
        this.b = operation;
        this.c = result;
    }

    public static n_2 a(int reason, int operation, Y0.b_2 result) {
        return new n_2(reason, operation, result);
    }
}
