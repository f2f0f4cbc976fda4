// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class L9 extends v2.WebViewDelegate {
    public L9() { }
    public <T> T a(java.lang.String a0, java.util.HashMap a1) { return null; }
}
