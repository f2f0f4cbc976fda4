package util;

import java.util.Date;

/** Dates in the form the database stores them (milliseconds since the epoch). */
public final class DateUtils {

    private DateUtils() {
    }

    public static long formatDate(Date date) {
        return converters.ColumnIndex.fromDate(date);
    }
}
