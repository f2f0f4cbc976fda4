// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.concurrent;

public class NamedThreadFactory {
    public NamedThreadFactory() { }
    public NamedThreadFactory(boolean a0) { }
}
