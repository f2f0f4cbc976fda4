// Stand-in (stubs/): Firebase Functions' call result (HttpsCallableResult): the response's "result"
// as parsed JSON (Map, List, String, Double, Boolean or null).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
