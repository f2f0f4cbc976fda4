// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class Ju {
    public Ju() { }
    public static com.google.android.gms.internal.ads.Ju CREATOR;
    public java.lang.Object s;
    public byte[] D;
    public <T> T g() { return null; }
}
