// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.fontload;

public class EmojiCompatState {
    public EmojiCompatState() { }
    public java.lang.Object lock;
    public java.lang.Object executor;
}
