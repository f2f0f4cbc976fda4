// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package launcher;

public class AdActivityLauncher {
    public AdActivityLauncher() { }
    public static <T> T launchActivity(android.content.Context a0, android.content.Intent a1) { return null; }
}
