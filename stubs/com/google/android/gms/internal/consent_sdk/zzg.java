// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.consent_sdk;

public class zzg extends java.lang.RuntimeException {
    public zzg() { }
    public zzg(int a0, java.lang.String a1) { }
}
