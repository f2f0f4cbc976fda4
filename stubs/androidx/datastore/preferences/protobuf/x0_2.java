// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package androidx.datastore.preferences.protobuf;

public class x0_2 {
    public x0_2() { }
}
