// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.platform;

public class ContentInfoApi {
    public ContentInfoApi() { }
    public static android.view.ContentInfo.Builder createBuilder(android.content.ClipData a0, int a1) { return null; }
    public static void setLinkUri(android.view.ContentInfo.Builder a0, android.net.Uri a1) { }
    public static void setFlags(android.view.ContentInfo.Builder a0, int a1) { }
    public static void setExtras(android.view.ContentInfo.Builder a0, android.os.Bundle a1) { }
}
