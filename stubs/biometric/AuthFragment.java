// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package biometric;

public class AuthFragment {
    public AuthFragment() { }
    public <T> T getActivity() { return null; }
    public biometric.AuthViewModel viewModel;
    public <T> T usesDeviceCredential() { return null; }
    public <T> T getString(int a0) { return null; }
    public <T> T showCredentialFallback() { return null; }
    public java.lang.Object handler;
    public <T> T showPrompt() { return null; }
}
