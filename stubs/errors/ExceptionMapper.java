// Stand-in (stubs/): Google sign-in (com.google.android.gms:play-services-auth), internal name used by the first commit's inlined sign-in-client setup (GoogleDriveFragment);
// the API-exception mapper handed to the client settings. Holds its kind only.
package errors;

public class ExceptionMapper {
    public final int kind;

    public ExceptionMapper(int kind) {
        this.kind = kind;
    }
}
