/*
 * Static helpers that share no state except the two reflection caches used by isTraceEnabled. They
 * cover index and argument checks that build readable exception messages, a guard before building
 * a database, a reader that finds an emoji metadata block inside a memory-mapped font, two account
 * requests built on chained backend tasks, a toggle for how the window decor fits system windows,
 * a duration encoder and an ASCII-only lowercaser. The index checks share badPositionIndex for
 * their messages. Both account requests build a parameter map, continue the backend's base task
 * through DispatchCallback, hand the named request to TagMenuListener and map its outcome with
 * ResultMapper.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.os.Trace;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.Window;

import app.callbacks.DispatchCallback;
import com.google.android.gms.tasks.Task;
import app.ui.AccountBackupClient;
import app.ui.TagMenuListener;
import app.util2.IntentResolver;

import backend.Backend;
import backend.TaskCompletionSource;

import capabilities.Capability;

import kotlin.collections.MapsKt;

import comparisons.ComparisonUtils;

import database.DatabaseBuilder;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Date;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import mappers.ResultMapper;

import metadata.MetadataRecord;

import persistence.Accounts;

import ranges.LongProgression;
import ranges.LongRange;

import strings.Strings;

import text.StringUtils;

import kotlin.time.DurationUnit;

import kotlin.Pair;

import windowing.WindowApi30;

public abstract class CompatUtils implements Capability
{
    /**
     * Cached handle to Trace.isTagEnabled(long), found by reflection. It stays null while the
     * public Trace.isEnabled() works, and once it is non-null isTraceEnabled skips that public
     * call and goes straight to reflection.
     */
    public static Method isTagEnabledMethod;
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection together with isTagEnabledMethod and passed
     * as its only argument.
     */
    public static long traceTagApp;

    /**
     * Checks only the upper bound, so an exclusive end equal to size passes: (5, 5) passes and (6,
     * 5) throws. Negative values are not rejected here.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * A blank name is rejected before any DatabaseBuilder is built, so only a named, on-disk
     * database comes out of this helper.
     */
    public static final DatabaseBuilder databaseBuilder(Context context, Class klass, String str) {
        if (!StringUtils.isBlank(str)) {
            return new DatabaseBuilder(context, klass, str);
        }
        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder".toString());
    }

    /**
     * Uses the public Trace.isEnabled() first. When that method is missing, which shows up as
     * NoSuchMethodError or NoClassDefFoundError, it falls back to calling
     * isTagEnabled(TRACE_TAG_APP) by reflection.
     */
    public static boolean isTraceEnabled()
    {
        boolean enabled = false;
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError unused) {
        }
        // The reflective lookup runs once and is cached in the static fields. If getField or
        // getMethod throws, isTagEnabledMethod stays null and the next call tries again.
        try {
            if (isTagEnabledMethod == null) {
                Class cls = Long.TYPE;
                Field field = Trace.class.getField("TRACE_TAG_APP");
                traceTagApp = field.getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", cls);
            }
            enabled = ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagApp))).booleanValue();
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is unwrapped and rethrown: unchecked
            // causes as they are, checked ones wrapped in RuntimeException. Only lookup or access
            // failures reach the log line and give a false result.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
        }
        return enabled;
    }

    /**
     * As a signed byte, the UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65, so any value
     * above -65 is an ASCII byte or the lead byte of a sequence.
     */
    public static boolean isUtf8LeadByte(byte b)
    {
        return b > -65;
    }

    // Finds the font's 'meta' table, then its 'Emji'/'emji' entry, and reads the metadata root.
    public static MetadataRecord readMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        // Works on a duplicate, so the caller's mapped buffer keeps its own position and byte
        // order. The font tables are read big-endian.
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // The first 4 bytes are skipped before this. The count is read unsigned, and more than 100
        // tables is treated as an unreadable header.
        int tableCount = buffer.getShort() & 65535;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) buffer).position(buffer.position() + 6);
        long metaOffset = -1;
        int tableIndex = 0;
        while (true) {
            if (tableIndex >= tableCount) {
                break;
            }
            // Each directory record is 16 bytes: the tag, a skipped 4-byte field, the 32-bit
            // offset (masked to unsigned) and another skipped 4-byte field. The loop stops with
            // metaOffset set when the tag matches, and otherwise resets it to -1.
            int tableTag = buffer.getInt();
            ((Buffer) buffer).position(buffer.position() + 4);
            metaOffset = buffer.getInt() & 4294967295L;
            ((Buffer) buffer).position(buffer.position() + 4);
            if (1835365473 == tableTag) {
                break;
            }
            metaOffset = -1;
            tableIndex++;
        }
        // Moving by (metaOffset - position) lands exactly on metaOffset. The next 12 bytes are
        // skipped to reach the count of data-map entries.
        if (metaOffset != -1) {
            ((Buffer) buffer).position(buffer.position() + ((int) (metaOffset - buffer.position())));
            ((Buffer) buffer).position(buffer.position() + 12);
            long entryCount = buffer.getInt() & 4294967295L;
            // Each entry is 12 bytes: the tag, the offset and an unread length. Offsets are
            // relative to the start of the meta table, hence dataOffset + metaOffset.
            for (int entry = 0; entry < entryCount; entry++) {
                int entryTag = buffer.getInt();
                long dataOffset = buffer.getInt() & 4294967295L;
                buffer.getInt();
                if (1164798569 == entryTag || 1701669481 == entryTag) {
                    ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                    MetadataRecord metadataRecord = new MetadataRecord();
                    // From here on the data is read little-endian, unlike the font tables.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int position = buffer.position();
                    // The int at the data start is the distance to the root. The int stored at the
                    // root is subtracted from the root's position to give tableStart, and the
                    // short there becomes count. For example, data at 1000 holding 12 gives start
                    // 1012, and an int of -8 at 1012 gives tableStart 1020.
                    int rootOffset = buffer.getInt(position);
                    int start = buffer.position() + rootOffset;
                    metadataRecord.buffer = buffer;
                    metadataRecord.start = start;
                    int tableStart = start - buffer.getInt(start);
                    metadataRecord.rootOffset = tableStart;
                    metadataRecord.count = ((ByteBuffer) metadataRecord.buffer).getShort(tableStart);
                    return metadataRecord;
                }
            }
        }
        // Reached when there is no meta table, or when the table has no entry with either of the
        // accepted tags.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Only accountId is null-checked, so email may be null. Three stages run in order on
     * instance.executor: DispatchCallback continues Backend.instance.task, TagMenuListener gets
     * the "forgot_password" name with params, and ResultMapper(24) maps the outcome. The first two
     * stages share completionSource.
     */
    public static final Task requestPasswordReset(final AccountBackupClient backupClient, final String accountId, final String email)
    {
        Intrinsics.checkNotNullParameter(accountId, "accountId");

        final Backend instance = Accounts.getInstance();
        final Pair pair  = new Pair("account_id",  accountId);
        final Pair pair1 = new Pair("email",       email);
        final Pair pair2 = new Pair("app_version", backupClient.appVersion);
        final Pair pair3 = new Pair("os",          backupClient.os);
        final Pair pair4 = new Pair("os_version",  backupClient.osVersion);
        // Uses the device's current local time, formatted with this fixed pattern.
        final CharSequence format        = DateFormat.format("MM-dd-yyyy hh:mm:ss", new Date());
        final Pair pair5 = new Pair("local_date",  format.toString());
        final Pair pair6 = new Pair("lang_code",   backupClient.langCode);
        // hashMapOf gives a mutable HashMap, and values such as email may be null in it.
        final HashMap params = MapsKt.hashMapOf(pair,pair1,pair2,pair3,pair4,pair5,pair6);
        final TaskCompletionSource completionSource = new TaskCompletionSource();
        final Backend backend = Backend.instance;

        final DispatchCallback flowToTaskAdapter = new DispatchCallback(instance, 23, completionSource);

        final Task requestIdentifierTask = backend.task.continueWithTask(instance.executor, flowToTaskAdapter);
        final Task backupRequestTask =  requestIdentifierTask.continueWithTask(instance.executor,
                new TagMenuListener(instance, "forgot_password", params, completionSource));

        final ResultMapper map = new ResultMapper(24);
        return backupRequestTask.continueWith(map);
    }

    /**
     * From API 30 the call goes to WindowApi30. Below that the legacy system-UI flags are edited:
     * -1793 is the bitwise complement of 1792, so true clears exactly the bits that false sets and
     * leaves every other visibility flag as it was.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows)
    {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowApi30.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
            return;
        }
        View decorView = window.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(decorFitsSystemWindows ? visibility & (-1793) : visibility | 1792);
    }

    /**
     * Unlike requestPasswordReset, it null-checks both accountId and email. It sends a smaller map
     * that carries encryption_key instead of app and OS versions, names the request
     * "recovery_email" and maps the outcome with ResultMapper(25).
     */
    public static final   Task requestRecoveryEmail(final AccountBackupClient backupClient, String accountId, String email, String encryptionKey)
    {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(email, "email");

        final Backend instance = Accounts.getInstance();
        final Pair pair  = new Pair("account_id", accountId);
        final Pair pair1 = new Pair("email", email);
        final Pair pair2 = new Pair("lang_code", backupClient.langCode);
        final Pair pair3 = new Pair("os", backupClient.os);
        final CharSequence f = DateFormat.format("MM-dd-yyyy hh:mm:ss", new Date()) ;
        final Pair pair4 = new Pair("local_date", f.toString() );
        final Pair pair5 = new Pair("encryption_key", encryptionKey);
        // encryptionKey is not null-checked and goes into the map as given.
        final HashMap params = MapsKt.hashMapOf(pair, pair1, pair2, pair3, pair4, pair5);
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        final Backend backend = Backend.instance;

        final DispatchCallback flowToTaskAdapter = new DispatchCallback(instance, 23, taskCompletionSource);
        final Task request1 = backend.task.continueWithTask(instance.executor, flowToTaskAdapter);

        final Task request2 = request1.continueWithTask(instance.executor, new TagMenuListener(instance,"recovery_email", params, taskCompletionSource));
        ResultMapper map = new ResultMapper(25);
        return request2.continueWith(map);
    }

    // The value is stored shifted left by one; a set low bit marks millisecond precision.
    public static final long durationOf(int normalValue, DurationUnit unit)
    {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long duration;
        // Units up to SECONDS are converted straight to nanoseconds with the low bit left 0. Even
        // Integer.MAX_VALUE seconds in nanoseconds, shifted left, stays below Long.MAX_VALUE.
        // Larger units go through the range check below.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            duration = IntentResolver.convert(normalValue, unit, DurationUnit.NANOSECONDS) << 1;
        } else {
            long value = normalValue;
            // Holds the limit converted from nanoseconds into unit. Values within plus or minus
            // this bound are still stored as nanoseconds.
            long durationNanos = IntentResolver.convert(4611686018426999999L, DurationUnit.NANOSECONDS, unit);
            long minValue;
            LongProgression longRange = new LongRange(minValue = -durationNanos, durationNanos);

            if (minValue <= value && value <= longRange.last)
            {
                duration = IntentResolver.convert(value, unit, DurationUnit.NANOSECONDS) << 1;
            }
            else
            {
                // Values outside the range fall back to milliseconds, clamped to plus or minus
                // 4611686018427387903, shifted and given a low bit of 1. A millisecond count of 5
                // is stored as 11, while 5 nanoseconds would be stored as 10.
                DurationUnit timeUnit = DurationUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(timeUnit, "targetUnit");
                duration = (ComparisonUtils.coerceIn(kotlin.time.DurationUnitKt.toTimeUnit(timeUnit).convert(value, kotlin.time.DurationUnitKt.toTimeUnit(unit)), -4611686018427387903L, 4611686018427387903L) << 1) + 1L;
            }
        }
        return duration;
    }

    /**
     * Returns str itself when it has no 'A' to 'Z'. Otherwise it copies the string once and
     * changes letters from the first uppercase one onward. XOR with ' ' (32) flips case, so 'A'
     * (65) becomes 97, 'a'. Other characters are kept: "ÀbC" becomes "Àbc".
     */
    public static String toAsciiLowerCase(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                char[] charArray = str.toCharArray();
                for (int i2 = i; i2 < length; i2++) {
                    char c = charArray[i2];
                    if (c >= 'A' && c <= 'Z') {
                        charArray[i2] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Valid indexes are 0 to size-1. A non-negative index with a negative size throws
     * IllegalArgumentException. Everything else throws IndexOutOfBoundsException: (5, 3) gives
     * "index (5) must be less than size (3)" and (-1, 3) gives "index (-1) must not be negative".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(Strings.concat(size, "negative size: "));
            }
            throw new IndexOutOfBoundsException(index >= 0 ? IntentResolver.format("%s (%s) must be less than size (%s)", "index", index, size) : IntentResolver.format("%s (%s) must not be negative", "index", index));
        }
    }

    /**
     * Unlike checkElementIndex, index == size is allowed, so (3, 3) passes and (4, 3) throws with
     * badPositionIndex's message.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex("index", index, size));
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. The message blames a bad start first, then an
     * out-of-range end, and only then the order. For example, (2, 1, 5) reports "end index (1)
     * must not be less than start index (2)".
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start >= 0 && start <= size) ? (end >= 0 && end <= size) ? IntentResolver.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)) : badPositionIndex("end index", end, size) : badPositionIndex("start index", start, size));
        }
    }

    /**
     * Returns the message instead of throwing it. A negative index is reported before size is
     * looked at; otherwise a negative size throws IllegalArgumentException.
     */
    public static String badPositionIndex(String description, int index, int size) {
        if (index < 0) {
            return IntentResolver.format("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(Strings.concat(size, "negative size: "));
        }
        return IntentResolver.format("%s (%s) must not be greater than size (%s)", description, index, size);
    }

}
