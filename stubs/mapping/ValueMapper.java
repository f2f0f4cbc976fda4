// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package mapping;

public interface ValueMapper {
    public default void b(int code, long startMillis) { }
    public default void c(com.google.android.gms.internal.ads.zzapq exception) { }
    public default boolean onViewSwiped(android.view.View view) { return false; }
    public default void writeParams(android.util.JsonWriter jsonWriter) throws java.io.IOException { }
    public default void g(int code, long startMillis, String message) { }
    public default Object lookupOptional(Object object) { return null; }
    public default void l(String name, int code, String detail, boolean handled) { }
    public default java.lang.Object applyWindowInsets(android.view.View view, java.lang.Object insets) { return null; }
}
