// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package biometric;

public class ShowPromptRunnable implements java.lang.Runnable {
    public ShowPromptRunnable() { }
    public ShowPromptRunnable(biometric.AuthFragment a0) { }
    public void run() { }
}
