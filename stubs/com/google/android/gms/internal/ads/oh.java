// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class oh {
    public oh() { }
    public oh(prefs.PreferenceStore a0, com.google.android.gms.internal.ads.qh a1, com.google.android.gms.internal.ads.Is a2, java.lang.String a3) { }
}
