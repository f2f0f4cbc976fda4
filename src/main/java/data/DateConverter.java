package data;

import java.util.Date;

/**
 * The date converter under the name SyncFragment uses: a date as epoch milliseconds (see
 * converters.ColumnIndex).
 */
public final class DateConverter {

    private DateConverter() {
    }

    public static long toTimestamp(Date date) {
        return converters.ColumnIndex.fromDate(date);
    }
}
