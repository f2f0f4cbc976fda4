package format;

import java.util.Date;

/**
 * The date converter under the name the change-email screen uses: a date as epoch milliseconds,
 * the form the Account table stores (see converters.ColumnIndex).
 */
public final class ColumnIndex {

    private ColumnIndex() {
    }

    public static long formatDate(Date date) {
        return converters.ColumnIndex.fromDate(date);
    }
}
