// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package transport;

public class Priority {
    public Priority() { }
    public static transport.Priority DEFAULT;
    public static transport.Priority VERY_LOW;
    public static transport.Priority HIGHEST;
}
