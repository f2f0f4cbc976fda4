/*
 * Caches the value of a factory Provider on the first get(); the UNINITIALIZED sentinel marks an
 * empty cache, so a null result is cached like any other value.
 */
package app.inject;

import app.provider.Provider;

public final class LazyProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  public volatile Provider factory;

  // Double-checked lazy initialization: the factory is invoked at most once and then released.
  @Override
  public final Object get() {
    Object result = instance;
    Object localInstance = result;
    if (localInstance == UNINITIALIZED) {
      synchronized (this) {
        localInstance = instance;
        if (localInstance == UNINITIALIZED) {
          result = factory.get();
          // Re-read after the factory runs: if the factory re-entered get() and stored a different
          // value, the dependency is circular.
          Object oldValue = instance;
          if (oldValue != UNINITIALIZED && oldValue != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + oldValue + " & " + result + ". This is likely due to a "
                + "circular dependency.");
          }
          instance = result;
          // Releasing the factory lets it be collected; later calls only read instance.
          factory = null;
        } else {
          result = localInstance;
        }
      }
    }
    return result;
  }
}
