// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package common;

public class ErrorLog {
    public ErrorLog() { }
    public static <T> T log(java.lang.String a0, android.os.RemoteException a1) { return null; }
}
