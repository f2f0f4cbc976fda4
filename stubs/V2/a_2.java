// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package V2;

public abstract class a_2 implements android.os.Parcelable {
    public a_2() { }
    public int describeContents() { return 0; }
}
