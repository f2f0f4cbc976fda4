/*
 * Supplies a flag's value on demand; FlagCache calls it to load and refresh.
 */
package app.measurement;

public interface ValueSupplier {
    Object getValue();
}
