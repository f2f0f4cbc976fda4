// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class ValueSender {
    public ValueSender() { }
    public <T> T send(long a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3) { return null; }
}
