// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package emojidata;

public class EmojiMetadataTable {
    public EmojiMetadataTable() { }
    public <T> T fieldOffset(int a0) { return null; }
    public int position;
    public java.lang.Object buffer;
}
