// Stand-in (stubs/): the shrunk name under which the first commit's coroutine body
// (app/vault/model/SaveDropboxAccountInfo) calls Kotlin's result check; hands on to the real
// kotlin.ResultKt.throwOnFailure.
package app.result;

public final class FontRequestClient {
    private FontRequestClient() {
    }

    /** Rethrows the failure a coroutine was resumed with; a plain value passes. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
