package app.util;

import java.util.Date;

/**
 * The date converter under the name the store jobs and the password change use: a date as epoch
 * milliseconds, the form the database stores (see converters.ColumnIndex).
 */
public final class ColumnIndex {

    private ColumnIndex() {
    }

    public static long toTimestamp(Date date) {
        return converters.ColumnIndex.fromDate(date);
    }
}
