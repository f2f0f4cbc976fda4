// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.view;

public interface ContentInfoSource {
    android.content.ClipData getClip();
    int getFlags();
    android.view.ContentInfo getWrapped();
    int getSource();
}
