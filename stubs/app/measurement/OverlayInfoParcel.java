// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class OverlayInfoParcel implements android.os.Parcelable {
    public OverlayInfoParcel() { }
    public int L;
    public java.lang.Object D;
    public client.AdOverlayListener s;
    public com.google.android.gms.internal.ads.kj V;
    public app.measurement.OverlayActivityHolder E;
    public action.OpenActionRequest q;
    public java.lang.Object J;
    public app.measurement.OverlayVersionInfo N;
    public int describeContents() { return 0; }
    public void writeToParcel(android.os.Parcel a0, int a1) { }
}
