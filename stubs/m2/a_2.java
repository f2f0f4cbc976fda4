// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package m2;

public interface a_2 {
    public default Object apply(Object obj) { return null; }
    public default Object b() { return null; }
    public default void d(java.lang.Object manager) { }
    public default Object j(u1.e_2 request) { return null; }
    public default void onConsentFormLoadSuccess(java.lang.Object p0) { }
    public default Object n(java.lang.Object task) { return null; }
}
