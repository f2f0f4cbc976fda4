// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package S2;

public interface j {
    com.google.android.gms.common.api.Status c();
}
