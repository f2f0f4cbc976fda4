// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class ProtoUtils extends core.BaseComponent {
    public ProtoUtils() { super(null); }
    public static <T> T parseFrom(java.lang.Object a0, byte[] a1) throws java.io.IOException { return null; }
    public static <T> T toBundleArray(com.google.android.gms.internal.measurement.v2_2 a0) { return null; }
    public app.measurement.ProtoUtils encode(records.EventRecord a0) { return null; }
    public byte[] c() { return null; }
}
