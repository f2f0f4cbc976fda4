// Stand-in (stubs/): Firebase Functions' callable reference (HttpsCallableReference): call(data)
// runs the same chain as the tree's inlined calls (context, then FirebaseFunctions.call).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.api.CallOptions;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    /**
     * Uses fresh default options on each call, so no timeout set on the reference applies, unlike
     * the library.
     */
    public Task<HttpsCallableResult> call(Object data) {
        return functions.task
                .continueWithTask(functions.executor, ready -> functions.c.a())
                .continueWithTask(functions.executor, context -> context.isSuccessful()
                        ? functions.call(functions.getURL(name), data, context.getResult(), new CallOptions())
                        : Tasks.forException(context.getException()));
    }
}
