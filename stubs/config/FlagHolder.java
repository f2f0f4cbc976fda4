// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package config;

public class FlagHolder {
    public FlagHolder() { }
    public static config.FlagHolder instance;
    public config.FlagHolder.Flags flags;
    public static class Flags {
        public Flags() { }
        public boolean enabled;
        public <T> T get(java.lang.Object a0) { return null; }
    }
}
