// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package flags;

public class FlagHolder {
    public FlagHolder() { }
    public static flags.FlagHolder instance;
    public java.util.Map store;
}
