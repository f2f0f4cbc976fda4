package converters;

import java.util.Date;

/**
 * The database's date converter: dates are stored as epoch milliseconds.
 */
public final class ColumnIndex {

    private ColumnIndex() {
    }

    /**
     * A null date stays null; otherwise it becomes epoch milliseconds, so the epoch itself gives
     * 0.
     */
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }
}
