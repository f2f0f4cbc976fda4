// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.solver;

public class b_2 {
    public b_2() { }
    public <T> T h(app.solver.c_2 a0, app.solver.SolverVariable a1, boolean a2) { return null; }
    public <T> T i(app.solver.c_2 a0, app.solver.b_2 a1, boolean a2) { return null; }
}
