package app.util;

import java.util.Date;

/**
 * The date converter under the name the log-in code uses: dates as epoch milliseconds.
 */
public final class DateConverter {

    private DateConverter() {
    }

    public static long toMillis(Date date) {
        return converters.ColumnIndex.fromDate(date);
    }
}
