// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package client;

public class FlagHolder {
    public FlagHolder() { }
    public static client.FlagHolder instance;
    public client.FlagValues flags;
}
