// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package x2;

public class OpenActionRequest {
    public OpenActionRequest() { }
    public OpenActionRequest(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, c3.CallbackAdapter a8, boolean a9) { }
    public OpenActionRequest(android.content.Intent a0, x2.ActionCallbackHolder a1) { }
    public OpenActionRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6, x2.ActionCallbackHolder a7) { }
}
