// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.authstate;

public class AuthPreferences {
    public AuthPreferences() { }
    public static app.authstate.AuthPreferences instance;
    public java.lang.Object stateNonce;
}
