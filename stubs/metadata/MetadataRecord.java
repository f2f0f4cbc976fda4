// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package metadata;

public class MetadataRecord {
    public MetadataRecord() { }
    public java.lang.Object buffer;
    public int start;
    public int rootOffset;
    public int count;
}
