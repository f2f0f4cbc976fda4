// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package session;

public class MessageDispatchTask {
    public MessageDispatchTask() { }
    public MessageDispatchTask(app.core.ItemStore a0, java.util.List a1, java.lang.Object a2) { }
}
