// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package prompt;

public class BiometricPromptInfo {
    public BiometricPromptInfo() { }
    public static prompt.BiometricPromptInfo from(java.lang.Object a0) { return null; }
    public int canAuthenticate() { return 0; }
}
