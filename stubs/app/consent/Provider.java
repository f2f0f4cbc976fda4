// Stand-in (stubs/): the provider UMP's component hands its consent information out through.
package app.consent;

public interface Provider<T> {
    T get();
}
