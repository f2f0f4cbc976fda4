// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package info;

public class BiometricPromptInfo {
    public BiometricPromptInfo() { }
    public BiometricPromptInfo(int a0, boolean a1) { }
    public java.lang.Object packageName;
    public java.lang.Object appName;
    public java.lang.Object versionCode;
}
