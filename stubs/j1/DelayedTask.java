// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package j1;

public class DelayedTask {
    public DelayedTask() { }
    public DelayedTask(com.google.android.gms.internal.ads.Tn a0, int a1, com.google.android.gms.internal.ads.D3_2 a2) { }
}
