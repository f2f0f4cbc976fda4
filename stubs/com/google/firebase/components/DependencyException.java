// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.firebase.components;

public class DependencyException extends java.lang.RuntimeException {
    public DependencyException() { }
    /**
     * The message is dropped, so getMessage() gives null, unlike the library.
     */
    public DependencyException(java.lang.String a0) { }
}
