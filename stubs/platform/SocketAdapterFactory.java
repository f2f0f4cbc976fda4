// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package platform;

public interface SocketAdapterFactory {
    public default void writeTo(android.util.JsonWriter jsonWriter) throws java.io.IOException { }
    public default boolean handleMatch(CharSequence charSequence, int index, int index2, matching.MatchMetadata metadata) { return false; }
    public default int k() { return 0; }
    public default Object l() { return null; }
    public default void d(sqlite.QueryProgram program) { }
    public default boolean matchesSocket(javax.net.ssl.SSLSocket sSLSocket) { return false; }
    public default platform.SocketAdapter create(javax.net.ssl.SSLSocket sSLSocket) { return null; }
    public default Object getResult() { return null; }
    public default String j() { return null; }
}
