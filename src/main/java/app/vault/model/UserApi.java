/*
 * Retrofit interface for two form-encoded POST calls, subscribe and bug report, written as Kotlin
 * suspend functions through the Continuation parameter. Each map entry becomes one form field.
 * Response<Void> discards the body, so callers see only the HTTP status.
 */
package app.vault.model;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi {
    @FormUrlEncoded
    @POST("subscribe_user.php?")
    Object subscribeUser(@FieldMap Map<String, String> fields, Continuation<? super Response<Void>> continuation);

    @FormUrlEncoded
    @POST("reportbug.php?")
    Object reportBug(@FieldMap Map<String, String> fields, Continuation<? super Response<Void>> continuation);
}
