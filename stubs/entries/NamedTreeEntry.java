// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package entries;

public class NamedTreeEntry extends entries.TreeEntry {
    public NamedTreeEntry() { }
    public java.lang.String name;
}
