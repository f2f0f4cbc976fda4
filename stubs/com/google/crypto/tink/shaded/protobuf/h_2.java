// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.crypto.tink.shaded.protobuf;

public class h_2 {
    public h_2() { }
    public int size() { return 0; }
    public byte c(int index) { return 0; }
}
