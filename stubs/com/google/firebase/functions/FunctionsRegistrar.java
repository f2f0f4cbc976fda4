// Stand-in (stubs/): Firebase Functions' component registrar (FunctionsRegistrar); a(...) is its
// factory lambda, handing out the one client.
package com.google.firebase.functions;

public class FunctionsRegistrar {
    /**
     * Ignores all three arguments, unlike the library's factory, which builds a client per app.
     */
    public static FirebaseFunctions a(Object app, Object container, Object request) {
        return FirebaseFunctions.getInstance();
    }
}
