// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class mg {
    public mg() { }
    public mg(java.util.concurrent.Executor a0, com.google.android.gms.internal.ads.ig a1, prefs.PreferenceStore a2) { }
}
