// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package biometric;

public class AuthViewModel {
    public AuthViewModel() { }
    public java.lang.Object promptInfo;
    public java.lang.Object cryptoObject;
    public biometric.EventLiveData events;
    public java.lang.Object negativeButtonText;
    public java.lang.Object confirmingCredential;
    public boolean delayPrompt;
}
