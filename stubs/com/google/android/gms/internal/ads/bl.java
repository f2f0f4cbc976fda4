// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class bl {
    public bl() { }
    public <T> T k(app.core.ItemStore a0, com.google.android.gms.internal.measurement.o_2 a1) { return null; }
    public bl(android.app.Application a0, int a1) { }
    public <T> T d() { return null; }
}
