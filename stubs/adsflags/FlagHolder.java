// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsflags;

public class FlagHolder {
    public FlagHolder() { }
    public static adsflags.FlagHolder instance;
    public java.util.Map flags;
}
