// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class m9 extends x2.ActionCallbackHolder {
    public m9() { }
    public m9(boolean a0, v2.WebViewDelegate a1, java.util.HashMap a2, java.util.Map a3) { }
}
