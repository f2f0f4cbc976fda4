// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.view;

public interface ContentInfoBuilderImpl {
    app.view.ContentInfoWrapper build();
    void setLinkUri(android.net.Uri a0);
    void setFlags(int a0);
    void setExtras(android.os.Bundle a0);
}
