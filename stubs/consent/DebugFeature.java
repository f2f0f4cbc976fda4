// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package consent;

public class DebugFeature {
    public DebugFeature() { }
    public static consent.DebugFeature PREVIEWING_DEBUG_MESSAGES;
}
