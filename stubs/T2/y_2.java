// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package T2;

public abstract class y_2 extends auth.signin.SignInStub {
    public y_2() { super(null, 0); }
    public android.os.Handler D;
}
