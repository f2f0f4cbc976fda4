// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package packages;

public class PackageInfos {
    public PackageInfos() { }
    public static packages.PackageInfos get(android.content.Context a0) { return null; }
    public android.content.pm.PackageInfo getPackageInfo(int a0, java.lang.String a1) throws android.content.pm.PackageManager.NameNotFoundException { return null; }
}
