// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package metadata;

public class MetadataRecord {
    public MetadataRecord() { }
    public java.lang.Object buffer;
    public java.lang.Object start;
    public java.lang.Object rootOffset;
    public java.lang.Object count;
}
