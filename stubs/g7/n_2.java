// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package g7;

public class n_2 {
    public n_2() { }
    public n_2(c7.y_2 a0, app.core.ParamHolder a1) { }
    public <T> T h() { return null; }
    public <T> T e(app.core.AccountDao a0) { return null; }
}
