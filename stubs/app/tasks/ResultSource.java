// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.tasks;

public class ResultSource {
    public ResultSource() { }
    public <T> T setError(java.lang.Exception a0) { return null; }
}
