// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class q1_2 implements android.os.Parcelable.Creator {
    public q1_2() { }
    public q1_2(int a0) { }
    public java.lang.Object createFromParcel(android.os.Parcel a0) { return null; }
    public java.lang.Object[] newArray(int a0) { return null; }
}
