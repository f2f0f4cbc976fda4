// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Io {
    public Io() { }
    public static <T> T i(android.view.DisplayCutout a0) { return null; }
}
