// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package X4;

public interface c_2 {
    public default java.util.Set b(X4.n_2 qualified) { return null; }
    public default X4.l_2 g(X4.n_2 qualified) { return null; }
    public default Object h(X4.n_2 qualified) { return null; }
    public default A5.RemoteConfigHolder j(X4.n_2 qualified) { return null; }
    public static final java.lang.Object s_2 = null;
    public default <T> T a(java.lang.Class a0) { return null; }
}
