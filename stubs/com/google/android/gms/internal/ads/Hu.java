// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Hu extends U2.e_2 {
    public Hu() { }
    public <T> T t() { return null; }
    public Hu(android.content.Context a0, android.os.Looper a1, app.core.RequestHandler a2, app.core.RequestHandler a3, int a4) { }
}
