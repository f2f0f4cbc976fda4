/*
 * Shared instance whose getValue just returns ValueSource.getValue().
 */
package app.provider;

import source.ValueSource;

public final class ValueProvider {

    public static final ValueProvider INSTANCE = new ValueProvider();

    public final int getValue() {
        return ValueSource.getValue();
    }
}
