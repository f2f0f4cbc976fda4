// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package W5;

public class j {
    public j() { }
    public W5.m_2 g;
    public <T> T b(com.google.android.gms.tasks.Task a0, long a1, java.util.HashMap a2) { return null; }
}
