// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package session;

public class MessageDispatchTask implements kotlin.jvm.functions.Function2 {
    public MessageDispatchTask() { }
    public MessageDispatchTask(app.core.ItemStore a0, java.util.List a1, java.lang.Object a2) { }
    public java.lang.Object invoke(java.lang.Object a0, java.lang.Object a1) { return null; }
}
