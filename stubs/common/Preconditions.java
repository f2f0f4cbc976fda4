// Stand-in (stubs/): Google sign-in (com.google.android.gms:play-services-auth), internal name used by the first commit's inlined sign-in-client setup (GoogleDriveFragment);
// the library's null check.
package common;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
