package app.util

import java.util.Date

/** The stored form of a date (what Room's date converter writes): milliseconds since the epoch. */
fun Date.toTimestamp(): Long = converters.ColumnIndex.fromDate(this)
