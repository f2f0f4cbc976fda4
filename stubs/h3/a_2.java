// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package h3;

public class a_2 {
    public a_2() { }
    public static <T> T a(android.os.Parcel a0, R2.b_2 a1) { return null; }
    public static <T> T a(android.os.Parcel a0, android.os.Parcelable.Creator a1) { return null; }
    public static <T> T b(android.os.Parcel a0) { return null; }
}
