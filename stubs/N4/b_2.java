// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package N4;

public class b_2 {
    public b_2() { }
    public static <T> T p(java.lang.Object a0) { return null; }
    public static void v(java.lang.String a0) { }
    public static void w(java.lang.String a0, java.lang.String a1) { }
    public static void n(c7.p_2 a0, java.lang.String a1, java.lang.String a2) { }
    public static <T> T P(android.os.Parcel a0, int a1) { return null; }
    public static <T> T M(android.os.Parcel a0, int a1, java.util.List a2) { return null; }
    public static <T> T K(android.os.Parcel a0, java.lang.String a1, int a2) { return null; }
    public static <T> T T(android.os.Parcel a0, int a1) { return null; }
    public static <T> T V(android.os.Parcel a0, int a1, int a2) { return null; }
    public static <T> T J(android.os.Parcel a0, int a1, R2.b_2 a2, int a3) { return null; }
    public static <T> T J(android.os.Parcel a0, int a1, android.content.Intent a2, int a3) { return null; }
    public static <T> T J(android.os.Parcel a0, int a1, U2.u_2 a2, int a3) { return null; }
}
