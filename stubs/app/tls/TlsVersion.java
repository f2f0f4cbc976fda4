// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.tls;

public class TlsVersion {
    public TlsVersion() { }
    public static app.tls.TlsVersion TLS_1_1;
    public static app.tls.TlsVersion TLS_1_2;
    public static app.tls.TlsVersion TLS_1_3;
    public static app.tls.TlsVersion SSL_3_0;
    public static app.tls.TlsVersion TLS_1_0;
}
