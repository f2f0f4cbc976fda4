// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.android.gms.internal.ads;

public class j7_2 {
    public j7_2() { }
    public static void a(android.content.Context a0) { }
    public static com.google.android.gms.internal.ads.g7_2 ia;
    public static com.google.android.gms.internal.ads.g7_2 e9;
    public static com.google.android.gms.internal.ads.g7_2 M9;
    public static java.lang.Object Jb;
    public static java.lang.Object Sa;
    public static java.lang.Object b4;
    public static java.lang.Object f4;
    public static java.lang.Object r7;
    public static com.google.android.gms.internal.ads.g7_2 s7;
    public static com.google.android.gms.internal.ads.g7_2 K7;
    public static com.google.android.gms.internal.ads.g7_2 d9;
    public static com.google.android.gms.internal.ads.g7_2 q9;
    public static com.google.android.gms.internal.ads.g7_2 D5;
    public static com.google.android.gms.internal.ads.g7_2 S1;
    public static com.google.android.gms.internal.ads.g7_2 p7;
    public static com.google.android.gms.internal.ads.g7_2 za;
    public static com.google.android.gms.internal.ads.g7_2 I4;
    public static com.google.android.gms.internal.ads.g7_2 U4;
}
