// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package F0;

public class r_2 {
    public r_2() { }
    public androidx.recyclerview.widget.RecyclerView d;
    public boolean a;
    public int b;
    public int c;
}
