// Stand-in (stubs/): Google sign-in (com.google.android.gms:play-services-auth), internal name used by the first commit's inlined sign-in-client setup (GoogleDriveFragment);
// the client settings (exception mapper and the looper callbacks run on).
package api;

import android.os.Looper;

import errors.ExceptionMapper;

public class ApiSettings {
    public final ExceptionMapper mapper;
    public final Looper looper;

    public ApiSettings(ExceptionMapper mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
