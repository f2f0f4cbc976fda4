// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package emoji;

public class EmojiTrieNode {
    public EmojiTrieNode() { }
    public EmojiTrieNode(int a0) { }
    public <T> T put(emoji.EmojiGlyph a0, int a1, int a2) { return null; }
}
