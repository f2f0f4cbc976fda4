// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package biometric;

public class AuthFragment {
    public AuthFragment() { }
    public <T> T getActivity() { return null; }
    public biometric.AuthViewModel viewModel;
    public boolean usesDeviceCredential() { return false; }
    public <T> T getString(int a0) { return null; }
    public <T> T showCredentialFallback() { return null; }
    public android.os.Handler handler;
    public <T> T showPrompt() { return null; }
}
