// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.auth;

public class j extends android.database.ContentObserver {
    public j() { super(null); }
    public j(com.google.android.gms.internal.measurement.H1_2 a0, int a1) { super(null); }
}
