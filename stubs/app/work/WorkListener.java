// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.work;

public class WorkListener {
    public WorkListener() { }
    public <T> T onExecuted(app.model.WorkKey a0, boolean a1) { return null; }
}
