// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package packages;

public class PackageInfos {
    public PackageInfos() { }
    public static <T> T get(android.content.Context a0) { return null; }
    public <T> T getPackageInfo(int a0, java.lang.String a1) { return null; }
}
