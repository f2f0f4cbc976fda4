// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package json;

public class JsonUtil {
    public JsonUtil() { }
    public static <T> T readObject(android.util.JsonReader a0) { return null; }
}
