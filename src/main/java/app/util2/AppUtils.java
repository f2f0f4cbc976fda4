/*
 * Groups unrelated static helpers: clamping, HTML escaping, hex conversion, password generation
 * and strength checks, icon loading and Base64 encoding, logging, and building vault exports from
 * the Room database. The Parcel readers share one protocol. readObjectHeader reads an object's
 * header and returns its end position. Each field reader takes that field's header int, gets the
 * size from readChunkSize, reads the value, then moves the parcel's data position to the field's
 * end. enforceFullyRead finally checks that position against the end returned by readObjectHeader.
 * Every step reads or moves the same Parcel data position, so calls must follow the parcel's field
 * order.
 */
package app.util2;

import activity.BackPressOwner;

import api.ApiClient;
import api.ConnectionListener;
import api.FailureListener;

import builders.TextBuilders;

import client.ClientConfig;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import app.core.VaultDao;

import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.Tag;

import app.vault.model.DataExport;
import app.vault.model.FileExport;
import app.vault.model.ItemToExport;

import format.Messages;

import androidx.core.graphics.drawable.DrawableKt;

import messages.IntMessages;

import androidx.room.util.DBUtil;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.database.AppDatabase;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.ads.AdsText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Abstract, but every member except createClient and buildClient is static, so most callers use
 * the class without an instance.
 */
public abstract class AppUtils
{
    /**
     * If min exceeds max, a value below min returns min before max is checked. A NaN value fails
     * both comparisons and is returned unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Any nonzero int reads as true. checkSizeField first requires the field's declared size to be
     * exactly 4 bytes.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        checkSizeField(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * PNG is lossless, so the quality argument of 100 does not change the output. Flag 0 is
     * Base64.DEFAULT, which wraps the encoded text with line breaks.
     */
    public static final String bitmapToBase64(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encoded = Base64.encodeToString(byteArray, 0);
        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(byteArray, DEFAULT)");
        return encoded;
    }

    /**
     * Same ordering as clampFloat: with i2 above i3 the lower bound wins, so clampInt(5, 10, 0)
     * returns 10.
     */
    public static int clampInt(int i, int i2, int i3) {
        if (i < i2) {
            return i2;
        }
        if (i > i3) {
            return i3;
        }
        return i;
    }

    /**
     * A null input returns null. The builder starts with room for at least 16 chars, or the input
     * length if longer.
     */
    public static final String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(16 >= s.length() ? 16 : s.length());
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            // Non-ASCII characters and the five HTML-special characters become decimal entities.
            // For example, '<' becomes "&#60;" and 'é' becomes "&#233;". A surrogate pair is
            // escaped as two separate entities.
            if (charAt > '\u007f' || charAt == '\"' || charAt == '\'' || charAt == '<' || charAt == '>' || charAt == '&') {
                sb.append("&#");
                sb.append((int) charAt);
                sb.append(';');
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    /**
     * Builds the character pool from the generator preferences, removes every excluded character,
     * then draws each character independently and uniformly from what remains. A length of 0 or an
     * empty pool returns "". So does a negative length, because IntRange(1, size) is then empty.
     * Example: with only numbers enabled and "0" excluded, the pool is "123456789", and size 6
     * gives six draws from those nine digits.
     */
    public static final String generatePassword(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int size = sharedPreferences.getInt("password_generator_size", 20);
        String string = sharedPreferences.getBoolean("password_generator_uppercase", true) ? "ABCDEFGHIJKLMNOPQRSTUVWXYZ" : "";
        if (sharedPreferences.getBoolean("password_generator_lowercase", true)) {
            string = string + "abcdefghijklmnopqrstuvwxyz";
        }
        if (sharedPreferences.getBoolean("password_generator_special", true)) {
            string = string + "!@#$%^&*_-+=/?`~\"';:|\\";
        }
        if (sharedPreferences.getBoolean("password_generator_brackets", true)) {
            string = string + "{}[]<>()";
        }
        if (sharedPreferences.getBoolean("password_generator_numbers", true)) {
            string = string + "1234567890";
        }
        if (sharedPreferences.getBoolean("password_generator_space", false)) {
            string = string + " ";
        }
        String string2 = sharedPreferences.getString("password_generator_exclude_characters", null);
        if (string2 != null) {
            // Each excluded char is removed from the pool wherever it occurs, and repeats in the
            // exclude string do no harm. Excluding every pooled char leaves the pool empty, and
            // the method returns "".
            for (int i = 0; i < string2.length(); i++) {
                string = StringsKt.replace(string, String.valueOf(string2.charAt(i)), "", false);
            }
        }
        if (size != 0 && string.length() != 0) {
            IntProgression range = new IntRange(1, size);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            // generated passwords are secrets, so draw characters from a secure source
            SecureRandom random = new SecureRandom();
            while (iterator.hasNext()) {
                iterator.nextInt();
                if (string.length() == 0) {
                    throw new NoSuchElementException("Char sequence is empty.");
                }
                arrayList.add(Character.valueOf(string.charAt(random.nextInt(string.length()))));
            }
            // With empty separator, prefix and postfix and no limit, the chars are simply
            // concatenated into the password.
            return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null);
        }
        return "";
    }

    /**
     * Resolves one attribute against the Animation_Activity style and returns -1 when it holds no
     * resource reference. The TypedArray is read before recycle(), because it must not be used
     * after recycling.
     */
    public static int resolveResourceId(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    /**
     * Reads the header int, then the object's size, which may take a second int, and only then
     * checks the header's low 16 bits against the fixed object marker. The returned end offset is
     * start plus size. An end below start means the int addition overflowed, and an end past
     * dataSize means the size is larger than the parcel; both are rejected. Callers later pass
     * this end to enforceFullyRead.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readChunkSize = readChunkSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        if ((65535 & readInt) != 20293) {
            throw new SafeParcelReader.ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(readInt))), parcel);
        }
        int i = readChunkSize + dataPosition;
        if (i < dataPosition || i > parcel.dataSize()) {
            throw new SafeParcelReader.ParseException(Messages.joinTwo(dataPosition, i, "Size read is invalid start=", " end="), parcel);
        }
        return i;
    }

    /**
     * Names beginning with "icon" are read from the app's files/icons directory, and all other
     * names from the bundled images/ assets. Any IOException, such as a missing asset or an
     * undecodable file, falls back to the default resource. A null icon, or an asset that Drawable
     * cannot decode, fails a Kotlin not-null check, which is not an IOException, so those errors
     * propagate instead.
     */
    public static final String loadIconAsBase64(Context context, String icon) {
        Bitmap safeDrawableToBitmap;
        try {
            Intrinsics.checkNotNull(icon);
            if (StringsKt.startsWith(icon, "icon", false)) {
                // decodeFile returns null rather than throwing on a missing or bad file. A null
                // result is therefore raised as an IOException, so the handler below applies.
                safeDrawableToBitmap = BitmapFactory.decodeFile(new File(context.getFilesDir(), "icons/".concat(icon)).getAbsolutePath());
                if (safeDrawableToBitmap == null) {
                    throw new IOException("Icon file could not be decoded");
                }
            } else {
                InputStream open = context.getAssets().open("images/".concat(icon));
                Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"images/$icon\")");
                Drawable createFromStream = Drawable.createFromStream(open, null);
                Intrinsics.checkNotNull(createFromStream);
                // The drawable is rendered at its intrinsic width and height so it becomes a
                // bitmap that bitmapToBase64 can compress.
                safeDrawableToBitmap = DrawableKt.toBitmap(createFromStream, createFromStream.getIntrinsicWidth(), createFromStream.getIntrinsicHeight(), null);
                open.close();
            }
            return bitmapToBase64(safeDrawableToBitmap);
        } catch (IOException unused) {
            // fallback item icon
            Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), 2131230939);
            Intrinsics.checkNotNullExpressionValue(decodeResource, "myBitmap");
            return bitmapToBase64(decodeResource);
        }
    }

    public static final void loadIconInto(ImageView imageView, Context context, String icon) {
        loadIcon(imageView, context, icon);
    }

    /**
     * Same file-or-asset split as loadIconAsBase64, but the result goes straight into the view.
     * The file branch falls back on any Exception or a null decode, while the asset branch falls
     * back only on IOException.
     */
    public static final void loadIcon(ImageView imageView, Context context, String icon) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(icon, "icon");
        if (StringsKt.startsWith(icon, "icon", false)) {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(context.getFilesDir(), "icons/".concat(icon)).getAbsolutePath());
                if (bitmap == null) {
                    // fallback item icon
                    imageView.setImageResource(2131230939);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                imageView.setImageResource(2131230939);
            }
        } else {
            try {
                InputStream open = context.getAssets().open("images/".concat(icon));
                Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(\"images/$icon\")");
                // The drawable is created before the stream is closed. If createFromStream returns
                // null, the view is cleared rather than given the fallback.
                imageView.setImageDrawable(Drawable.createFromStream(open, null));
                open.close();
            } catch (IOException e) {
                e.printStackTrace();
                imageView.setImageResource(2131230939);
            }
        }
    }

    /**
     * Copies in chunks of up to i bytes until read returns -1 at end of stream, and returns the
     * total number of bytes written. A read of 0 bytes writes nothing and the loop continues. The
     * output stream is not flushed or closed here, and checked IO errors pass through rethrow
     * unwrapped.
     */
    public static final long copyStream(InputStream inputStream, OutputStream outputStream, int i) {
        try {
            byte[] bArr = new byte[i];
            int read = inputStream.read(bArr);
            long total = 0;
            while (read >= 0) {
                outputStream.write(bArr, 0, read);
                total += read;
                read = inputStream.read(bArr);
            }
            return total;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Shared shape of the field readers below. A declared size of 0 means the field is absent, so
     * null is returned without moving the parcel. Otherwise the value is read, and the position is
     * then set to start plus declared size. Bytes the value reader did not consume are skipped, so
     * the next field header is read from the right place.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readChunkSize);
        return readBundle;
    }

    public static byte[] readByteArray(Parcel parcel, int i) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        byte[] createByteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + readChunkSize);
        return createByteArray;
    }

    /**
     * The creator reads from the current position. The declared size, not the creator, decides
     * where the next field begins.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readChunkSize);
        return parcelable;
    }

    public static String[] readStringArray(Parcel parcel, int i) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readChunkSize);
        return createStringArray;
    }

    public static ArrayList readStringArrayList(Parcel parcel, int i) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + readChunkSize);
        return createStringArrayList;
    }

    /**
     * Same absent-or-skip handling as readBundle. The typed array is created through the supplied
     * creator.
     */
    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readChunkSize);
        return createTypedArray;
    }

    public static ArrayList readTypedList(Parcel parcel, int i, Parcelable.Creator creator) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        ArrayList createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + readChunkSize);
        return createTypedArrayList;
    }

    /**
     * Before API 26, log tags were limited to 23 characters, so the prefixed tag is cut to that
     * length. The 9-char prefix leaves 14 chars of the caller's tag: "Scheduler" gives
     * "TRuntime.Scheduler", 18 chars and kept whole. From API 26 on, the full prefixed tag is
     * returned.
     */
    public static String logTag(String str) {
        if (Build.VERSION.SDK_INT < 26) {
            str = "TRuntime.".concat(str);
            if (str.length() > 23) {
                return str.substring(0, 23);
            }
        } else {
            str = "TRuntime.".concat(str);
        }
        return str;
    }

    /**
     * msg is the only format argument, so str should hold one placeholder. Formatting happens only
     * when DEBUG, level 3, is loggable for the tag.
     */
    public static void logDebug(Object msg, String tag, String str) {
        tag = logTag(tag);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str, msg));
        }
    }

    /**
     * Level 6 is ERROR. The exception is passed to Log.e so its stack trace is logged with the
     * message.
     */
    public static void logError(String tag, String str, Exception e) {
        tag = logTag(tag);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str, e);
        }
    }

    /**
     * Delegates to buildClient. A subclass must override buildClient, because the base version
     * always throws.
     */
    public ApiClient createClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectionListener connectionCallbacks, FailureListener onConnectionFailedListener) {
        return buildClient(context, looper, clientSettings, options, connectionCallbacks, onConnectionFailedListener);
    }

    public ApiClient buildClient(Context context, Looper looper, ClientConfig clientSettings, Object options, ConnectionListener connectionCallbacks, FailureListener onConnectionFailedListener) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    /**
     * Same absent-or-skip handling as readBundle, reading a strong binder reference.
     */
    public static IBinder readBinder(Parcel parcel, int i) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readChunkSize);
        return readStrongBinder;
    }

    /**
     * The declared size must be exactly 4 bytes, or a ParseException is thrown before anything is
     * read.
     */
    public static int readInt(Parcel parcel, int i) {
        checkSizeField(parcel, i, 4);
        return parcel.readInt();
    }

    /**
     * Same as readInt, but the declared size must be 8 bytes, the width of a long.
     */
    public static long readLong(Parcel parcel, int i) {
        checkSizeField(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * A selection at index length places the caret after the last character.
     */
    public static final void moveCursorToEnd(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setSelection(editText.getText().length());
    }

    /**
     * The FileInputStream constructor throws FileNotFoundException for a missing file. The bytes
     * are decoded as UTF-8.
     */
    public static final String readFileText(File file) throws FileNotFoundException {
        return new String(readAllBytes(new FileInputStream(file)), Charsets.UTF_8);
    }

    /**
     * When the upper 16 bits are all ones, the size does not fit in the header and follows as a
     * separate int, so one more int is consumed. Otherwise the size is the header's upper 16 bits,
     * read unsigned through the char cast: header 0x00080003 gives size 8.
     */
    public static int readChunkSize(Parcel parcel, int i) {
        // small sizes are packed into the upper 16 bits of the header
        if ((i & (-65536)) != -65536) {
            return (char) (i >> 16);
        }
        return parcel.readInt();
    }

    /**
     * Stores the owner under a fixed tag id so it can be read back from this view with getTag and
     * the same id.
     */
    public static final void setBackPressedOwnerTag(View view, BackPressOwner dispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(dispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(R.id.tag_fragment_on_back_pressed_dispatcher_owner, dispatcherOwner);
    }

    /**
     * Same absent-or-skip handling as readBundle, reading one string value.
     */
    public static String readString(Parcel parcel, int i) {
        int readChunkSize = readChunkSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readChunkSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readChunkSize);
        return readString;
    }

    /**
     * The buffer starts at 8192 bytes, or the stream's available() count if larger, which avoids
     * regrowth for files that report their size. The entire stream is held in memory.
     */
    public static final byte[] readAllBytes(FileInputStream inputStream) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
            copyStream(inputStream, byteArrayOutputStream, 8192);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "buffer.toByteArray()");
            return byteArray;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The inner join keeps only items whose folderId matches an existing folder, and folders
     * without items produce no rows. Rows arrive sorted by folder name, then item name.
     */
    public static final ArrayList<FileExport> loadFolderItems(Context context) {
        VaultDao vaultDao = AppDatabase.migrationLock.getDatabase(context).getItemTagDao();
        // Calling getClass() throws a NullPointerException right away if the DAO is null.
        vaultDao.getClass();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT\n        folder.name AS folder,\n        item.name,\n        item.username,\n        item.password,\n        item.url,\n        item.note,\n        item.createdOn\n       FROM\n         folder\n         INNER JOIN item ON folder.id = item.folderId\n        ORDER BY folder.name, item.name", 0);
        RoomDatabase appDatabase = vaultDao.__db;
        appDatabase.assertNotSuspendingTransaction();
        // Columns are read by index 0 to 6, so they must stay in the same order as the SELECT
        // list.
        Cursor cursor = DBUtil.query(appDatabase, statement, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.isNull(0) ? null : cursor.getString(0);
                String string2 = cursor.isNull(1) ? null : cursor.getString(1);
                String string3 = cursor.isNull(2) ? null : cursor.getString(2);
                String string4 = cursor.isNull(3) ? null : cursor.getString(3);
                String string5 = cursor.isNull(4) ? null : cursor.getString(4);
                String string6 = cursor.isNull(5) ? null : cursor.getString(5);
                Long createdOnMillis = cursor.isNull(6) ? null : Long.valueOf(cursor.getLong(6));
                Date date = createdOnMillis != null ? new Date(createdOnMillis.longValue()) : null;
                // A null folder name or a null createdOn fails these checks with an exception,
                // which aborts the whole export. The finally block still releases the cursor and
                // statement.
                Intrinsics.checkNotNullParameter(string, "folder");
                Intrinsics.checkNotNullParameter(date, "createdOn");
                FileExport fileExport = new FileExport();
                fileExport.folder = string;
                fileExport.name = string2;
                fileExport.username = string3;
                fileExport.password = string4;
                fileExport.url = string5;
                fileExport.note = string6;
                fileExport.createdOn = date;
                arrayList.add(fileExport);
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Each pair of chars becomes one byte, high digit first, and Character.digit accepts both
     * letter cases. Example: "0aFf" gives bytes 0x0A and 0xFF (-1). An empty string gives an empty
     * array. An odd length or any non-hex char throws IllegalArgumentException.
     */
    public static byte[] hexToBytes(String hexString) {
        if (hexString.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] b = new byte[hexString.length() / 2];
        for (int i = 0; i < b.length; i++) {
            int high = Character.digit(hexString.charAt(i * 2), 16);
            int low = Character.digit(hexString.charAt((i * 2) + 1), 16);
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            b[i] = (byte) ((high * 16) + low);
        }
        return b;
    }

    /**
     * Loads the folder, item, item-tag and tag tables whole and joins them in memory, giving one
     * DataExport per folder in the DAO's folder order. A folder with no items still appears, with
     * an empty item list. Items whose folderId matches no folder are left out. Each item scans the
     * full link list, and each link scans the full tag list, so cost grows with those table sizes.
     */
    public static final ArrayList loadFolderTree(Context context) {
        AppDatabase database = AppDatabase.migrationLock.getDatabase(context);

        ArrayList folders = database.getItemTagDao().getFolders();
        ArrayList items = database.getItemTagDao().getItems();
        ArrayList itemTags = database.getItemTagDao().getItemTags();
        ArrayList tags = database.getItemTagDao().getTags();

        ArrayList result = new ArrayList();

        for (FolderEntity folder : (ArrayList<FolderEntity>) folders) {
            ArrayList list = new ArrayList();

            ArrayList folderItems = new ArrayList();
            for (Object candidate : items) {
                if (Intrinsics.areEqual(((Item) candidate).getFolderId(), folder.getId())) {
                    folderItems.add(candidate);
                }
            }

            for (Item item : (ArrayList<Item>) folderItems) {

                String id = item.getItemId();
                String icon = item.getIcon();
                String name = item.getName();
                String username = item.getUsername();
                String password = item.getPassword();
                String url = item.getUrl();
                String note = item.getNote();
                String expiresOn = item.getExpires();
                // Style 2 is DateFormat.MEDIUM for the date and 3 is SHORT for the time, formatted
                // in the default locale. For example, a timestamp could render as "Jan 5, 2024,
                // 3:07 PM".
                String createdOn = DateFormat.getDateTimeInstance(2, 3)
                        .format((long) item.getCreatedOn());

                ArrayList tagList = new ArrayList();

                ItemToExport loopItem = new ItemToExport();
                loopItem.id = id;
                loopItem.icon = icon;
                loopItem.name = name;
                loopItem.sortKey = loopItem.name;
                loopItem.username = username;
                loopItem.password = password;
                loopItem.url = url;
                loopItem.note = note;
                loopItem.expiresOn = expiresOn;
                loopItem.createdOn = createdOn;
                loopItem.tags = tagList;

                for (ItemTag itemTag : (ArrayList<ItemTag>) itemTags) {
                    // Only links whose itemId equals this item's id are used. Links pointing to a
                    // tag id missing from the tag table add nothing.
                    if (!Intrinsics.areEqual(itemTag.getItemId(), id)) {
                        continue;
                    }
                    // If several tags share an ID, only the first match is used.
                    Tag tag = ((ArrayList<Tag>) tags).stream().filter(t -> Intrinsics.areEqual(t.getTagId(), itemTag.getTagId())).findFirst().orElse(null);
                    if (tag != null) {
                        List tagNames = loopItem.tags;
                        if (tagNames != null) {
                            tagNames.add(tag.getName());
                        }
                    }
                }

                list.add(loopItem);
            }

            String folderId = folder.getId();
            String folderName = folder.getName();
            // A folder with a null id or name throws here and ends the export.
            Intrinsics.checkNotNullParameter(folderId, "folder_id");
            Intrinsics.checkNotNullParameter(folderName, "folder_name");
            DataExport dataExport = new DataExport();
            dataExport.folderId = folderId;
            dataExport.folderName = folderName;
            dataExport.sortKey = folderName;
            dataExport.items = list;
            result.add(dataExport);
        }

        return result;
    }

    /**
     * Each byte becomes two lowercase hex chars. The & 0xff maps negative bytes into 0 to 255, so
     * -1 gives 255 and then "ff", and 10 gives "0a". This is the inverse of hexToBytes for
     * even-length input.
     */
    public static String bytesToHex(byte[] bytes) {
        String textconv = "0123456789abcdef";
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            int v = b & 0xff;
            out.append(textconv.charAt(v / 16));
            out.append(textconv.charAt(v % 16));
        }
        return out.toString();
    }

    /**
     * Null returns false. The whole sequence must match Android's email pattern, not just part of
     * it.
     */
    public static final boolean isValidEmail(CharSequence charSequence) {
        return charSequence != null && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }

    /**
     * Returns true as soon as any check flags the password. The checks in order are: under 8
     * chars; a common password, compared in lowercase; fewer than 3 of the 4 classes (lowercase,
     * uppercase, digit, other); fewer than 5 distinct chars; a run of 5 identical chars; the
     * lowercased password lying wholly inside the alphabet or the digit run. Example: "Passw0rd!"
     * lowercases to "passw0rd!", which is not listed. It has all 4 classes, 8 distinct chars and
     * no long run, so it returns false.
     */
    public static final boolean isWeakPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<this>");
        if (password.length() < 8) {
            return true;
        }
        List<String> list = CollectionsKt.listOf(new String[]{"password", "123456", "qwerty", "abc123", "letmein", "admin", "login", "welcome", "password123", "passw0rd", "iloveyou", "123456789", "monkey", "football", "12345", "1234", "password1", "dragon", "123123", "trustno1", "master", "shadow", "welcome1", "password!", "1234567", "12345678", "qwerty123", "abcdef", "123abc", "p@ssw0rd", "p@ssword", "p@$$w0rd", "p@$$word", "passw0rd"});
        // Locale.ROOT keeps the lowercase conversion from depending on the device language.
        String lowerCase = password.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        if (list.contains(lowerCase)) {
            return true;
        }
        boolean hasLower;
        int i = 0;
        while (true) {
            if (i >= password.length()) {
                hasLower = false;
                break;
            } else if (Character.isLowerCase(password.charAt(i))) {
                hasLower = true;
                break;
            } else {
                i++;
            }
        }
        boolean hasUpper;
        int i2 = 0;
        while (true) {
            if (i2 >= password.length()) {
                hasUpper = false;
                break;
            } else if (Character.isUpperCase(password.charAt(i2))) {
                hasUpper = true;
                break;
            } else {
                i2++;
            }
        }
        boolean hasDigit;
        int i3 = 0;
        while (true) {
            if (i3 >= password.length()) {
                hasDigit = false;
                break;
            } else if (Character.isDigit(password.charAt(i3))) {
                hasDigit = true;
                break;
            } else {
                i3++;
            }
        }
        boolean hasSymbol;
        int i4 = 0;
        while (true) {
            if (i4 >= password.length()) {
                hasSymbol = false;
                // Any char that is neither a letter nor a digit counts as a symbol, including
                // spaces and punctuation.
                break;
            } else if (!Character.isLetterOrDigit(password.charAt(i4))) {
                hasSymbol = true;
                break;
            } else {
                i4++;
            }
        }
        Iterable iterable = (Iterable) CollectionsKt.listOf(new Boolean[]{hasLower, hasUpper, hasDigit, hasSymbol});
        boolean isCollection = iterable instanceof Collection;
        int count = 0;
        if (isCollection && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator iterator = iterable.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (((Boolean) iterator.next()).booleanValue() && (count = count + 1) < 0) {
                throw new ArithmeticException("Count overflow has happened.");
            }
        }
        // Needs at least three of the four class flags. "Password" has only lowercase and
        // uppercase, so it is weak here.
        if (count < 3) {
            return true;
        }
        int length = password.length();
        Set distinct;
        // A LinkedHashSet collects the unique chars. "aaaabbbb" has 2 distinct chars, which is
        // under 5, so it is weak.
        if (length != 0) {
            if (length != 1) {
                distinct = new LinkedHashSet<Character>(MapsKt.mapCapacity(password.length() > 128 ? 128 : password.length()));
                for (int j = 0; j < password.length(); j++) {
                    distinct.add(password.charAt(j));
                }
            } else {
                distinct = Collections.singleton(Character.valueOf(password.charAt(0)));
                Intrinsics.checkNotNullExpressionValue(distinct, "singleton(element)");
            }
        } else {
            distinct = SetsKt.emptySet();
        }
        if (distinct.size() < 5) {
            return true;
        }
        Character previous = null;
        int run = 0;
        // run counts consecutive equal chars and resets to 1 on each change. The fifth identical
        // char in a row, as in "xaaaaay", makes run 5 and returns true.
        for (int k = 0; k < length; k++) {
            char charAt = password.charAt(k);
            if (previous == null || charAt != previous.charValue()) {
                previous = Character.valueOf(charAt);
                run = 1;
            } else {
                run++;
                if (run > 4) {
                    return true;
                }
            }
        }
        for (String sequence : (List<String>) CollectionsKt.listOf(new String[]{"abcdefghijklmnopqrstuvwxyz", "0123456789"})) {
            String lowerCase2 = password.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // The test is whether the sequence contains the whole lowercased password, so
            // "cdefghij" would match, but a password with any char outside one sequence would not.
            if (StringsKt.contains(sequence, lowerCase2, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Throws the given Throwable unchanged, checked or not, without declaring it. The generic cast
     * is erased, and the RuntimeException return type lets callers write throw rethrow(e) to
     * satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T
    {
        throw (T) th;
    }

    /**
     * Both products are computed in long and cast back to int, which gives the same result as
     * 32-bit wraparound multiplication.
     */
    public static int mixHashCode(int i) {
        // Murmur3 scramble step
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    /**
     * Two nulls are equal, and a null against a non-null is not.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Throws NullPointerException for a null value. A non-null value passes without being changed.
     */
    public static void checkNotNullProvided(Object t) {
        if (t == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Compares the given size i against the expected i2 directly, without reading the parcel. The
     * error message shows the got value in decimal and in hex.
     */
    public static void checkSize(Parcel parcel, int i, int i2) {
        if (i != i2) {
            String hexString = Integer.toHexString(i);
            String message = AdsText.concat(TextBuilders.begin("Expected size ", i2, " got ", i, " (0x"), hexString, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Unlike checkSize, this reads the size from the field header first, which may consume an
     * extra int from the parcel.
     */
    public static void checkSizeField(Parcel parcel, int i, int i2) {
        int size = readChunkSize(parcel, i);
        if (size != i2) {
            String hexString = Integer.toHexString(size);
            String message = AdsText.concat(TextBuilders.begin("Expected size ", i2, " got ", size, " (0x"), hexString, ")");
            throw new SafeParcelReader.ParseException(message, parcel);
        }
    }

    /**
     * Moves past the field's data by its declared size without reading it. A size of 0 leaves the
     * position unchanged.
     */
    public static void skipField(Parcel parcel, int i) {
        parcel.setDataPosition(parcel.dataPosition() + readChunkSize(parcel, i));
    }

    /**
     * i is the end offset returned by readObjectHeader. After the field readers, the position must
     * equal it exactly; any other position throws ParseException.
     */
    public static void enforceFullyRead(Parcel parcel, int i) {
        if (parcel.dataPosition() != i) {
            throw new SafeParcelReader.ParseException(IntMessages.withValue(i, "Overread allowed size end="), parcel);
        }
    }
}
