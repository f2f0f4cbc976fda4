// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.ads.client;

public class AdsConfig {
    public AdsConfig() { }
    public static app.ads.client.AdsConfig instance;
    public app.ads.client.AdsConfig.Flags flags;
    public static class Flags {
        public Flags() { }
        public java.lang.Object get(java.lang.Object a0) { return null; }
    }
}
