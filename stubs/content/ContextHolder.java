// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package content;

public class ContextHolder {
    public ContextHolder() { }
    public ContextHolder(android.content.Context a0) { }
}
