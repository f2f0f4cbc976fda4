// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package emoji;

public class EmojiGlyph {
    public EmojiGlyph() { }
    public EmojiGlyph(app.core.ItemStore a0, int a1) { }
    public <T> T getMetadataEntry() { return null; }
    public int getCodepointsLength() { return 0; }
}
