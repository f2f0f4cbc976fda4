/*
 * Bundles several separate services in one class. decodeJson and encodeJson convert between
 * org.json values and plain Java maps, lists and scalars, and wrap Long values in a typed object
 * so they survive a round trip. getValue returns one of a fixed set of configuration values,
 * chosen by the kind set at construction, and runAsync hands a string to a new background
 * TaskThread. getDatabase lazily builds one process-wide Room database, keyed by a secret kept in
 * encrypted shared preferences, and caches it in AppDatabase.instance so later calls get the same
 * object.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.security.crypto.EncryptedSharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import crypto.CryptoUtils;
import app.handler.HandlerConfig;
import app.handler.TextHandler;
import app.task.TaskThread;
import app.util.UtilsKt;
import app.vault.model.AppDatabaseCallback;

import com.lanlaria.passwordmanager.database.AppDatabase;
import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.V3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.n4;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s4;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.y4_2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import javax.crypto.SecretKey;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ValueSupplier through getValue and TextHandler through runAsync; kind is the only
 * state an instance carries.
 */
public final class AppServices implements ValueSupplier, TextHandler {
    // Selects which value getValue() supplies.
    public final int kind;

    public AppServices(HandlerConfig handlerConfig) {
        // Kind 29 matches no case in getValue, so this instance always yields the default-branch
        // value.
        this.kind = 29;
    }

    public AppServices() {
        // Kind 27 is also outside 0 to 24, so this instance reaches getValue's default case too.
        this.kind = 27;
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public AppServices(int i) {
        // Values 0 to 24 select a specific case in getValue; any other value, negative or larger,
        // falls to the default case.
        this.kind = i;
    }

    /**
     * Recursively turns an org.json value into Serializable Java objects: numbers, strings and
     * booleans as they are, JSONObject into HashMap, JSONArray into ArrayList and JSONObject.NULL
     * into null. Any other input, such as a raw Java Map, throws IllegalArgumentException.
     */
    public static Serializable decodeJson(Object json) {
        if (json instanceof Number || (json instanceof String) || (json instanceof Boolean)) {
            return (Serializable) json;
        }
        if (json instanceof JSONObject jsonObject) {
            // Only the two 64-bit wrapper type URLs are unwrapped; an object with any other @type
            // is decoded as an ordinary map and keeps its @type entry.
            if (jsonObject.has("@type")) {
                String typeUrl = jsonObject.optString("@type");
                String value = jsonObject.optString("value");
                // Example: {"@type": "type.googleapis.com/google.protobuf.Int64Value", "value":
                // "42"} becomes 42L, while a value such as "4x" throws IllegalArgumentException
                // rather than NumberFormatException.
                if (typeUrl.equals("type.googleapis.com/google.protobuf.Int64Value")) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(UtilsKt.concat("Invalid Long format:", value));
                    }
                }
                // Unsigned values are parsed as signed longs as well, so a value above
                // 9223372036854775807 cannot be parsed and throws IllegalArgumentException.
                if (typeUrl.equals("type.googleapis.com/google.protobuf.UInt64Value")) {
                    try {
                        return Long.parseLong(value);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException(UtilsKt.concat("Invalid Long format:", value));
                    }
                }
            }
            // Each child is decoded recursively, so nested objects and arrays become nested maps
            // and lists; iteration order of the result follows HashMap, not the JSON text.
            HashMap map = new HashMap();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, decodeJson(jsonObject.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray jsonArray) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(decodeJson(jsonArray.opt(i)));
            }
            return list;
        }
        // Checked last because JSONObject.NULL is none of the earlier types; without this branch a
        // JSON null would reach the exception below.
        if (json == JSONObject.NULL) {
            return null;
        }
        throw new IllegalArgumentException("Object cannot be decoded from JSON: " + json);
    }

    /**
     * Inverse of decodeJson: turns Java values into something JSONObject.put and JSONArray.put
     * accept. Java null and JSONObject.NULL both become JSONObject.NULL, so map entries with null
     * values are kept.
     */
    public static Object encodeJson(Object obj) {
        if (obj == null || obj == JSONObject.NULL) {
            return JSONObject.NULL;
        }
        // Must come before the Number check, or a Long would pass through as a bare number.
        // Example: 5L becomes
        // {"@type":"type.googleapis.com/google.protobuf.Int64Value","value":"5"}, which decodeJson
        // turns back into 5L.
        if (obj instanceof Long) {
            JSONObject longObject = new JSONObject();
            try {
                longObject.put("@type", "type.googleapis.com/google.protobuf.Int64Value");
                longObject.put("value", obj.toString());
                return longObject;
            } catch (JSONException e) {
                throw new RuntimeException("Error encoding Long.", e);
            }
        }
        // Integer, Double and other non-Long numbers pass through unchanged, so Integer 5 stays a
        // plain 5 in the JSON.
        if (obj instanceof Number) {
            return obj;
        }
        if (obj instanceof String) {
            return obj;
        }
        if (obj instanceof Boolean) {
            return obj;
        }
        // JSONObject and JSONArray inputs are returned as given, without walking or encoding their
        // contents.
        if (obj instanceof JSONObject) {
            return obj;
        }
        if (obj instanceof JSONArray) {
            return obj;
        }
        // Each value is encoded recursively; a key that is not a String makes the whole call fail
        // with IllegalArgumentException, and the partly filled object is dropped.
        if (obj instanceof Map) {
            JSONObject mapObject = new JSONObject();
            Map map = (Map) obj;
            for (Object mapKey : map.keySet()) {
                if (!(mapKey instanceof String)) {
                    throw new IllegalArgumentException("Object keys must be strings.");
                }
                String key = (String) mapKey;
                Object encodedValue = encodeJson(map.get(mapKey));
                try {
                    mapObject.put(key, encodedValue);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            return mapObject;
        }
        // Only List is accepted here; other collections such as a Set fall through to the final
        // exception.
        if (obj instanceof List) {
            JSONArray listArray = new JSONArray();
            Iterator iterator = ((List) obj).iterator();
            while (iterator.hasNext()) {
                listArray.put(encodeJson(iterator.next()));
            }
            return listArray;
        }
        if (obj instanceof JSONObject) {
            JSONObject copy = new JSONObject();
            JSONObject source = (JSONObject) obj;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key == null) {
                    throw new IllegalArgumentException("Object keys cannot be null.");
                }
                Object encodedValue = encodeJson(source.opt(key));
                try {
                    copy.put(key, encodedValue);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            return copy;
        }
        if (obj instanceof JSONArray) {
            JSONArray arrayCopy = new JSONArray();
            JSONArray sourceArray = (JSONArray) obj;
            for (int i = 0; i < sourceArray.length(); i++) {
                arrayCopy.put(encodeJson(sourceArray.opt(i)));
            }
            return arrayCopy;
        }
        throw new IllegalArgumentException("Object cannot be encoded in JSON: " + obj);
    }

    @Override
    public boolean runAsync(String str) {
        // Starts a new thread on every call and returns true at once, without waiting for the
        // thread or learning how its work ended.
        new TaskThread(1, str).start();
        return true;
    }

    @Override // ValueSupplier
    public Object getValue() {
        switch (this.kind) {
            case 0: {
                ((c4_2) ((Z3_2) a4_2.s.get())).getClass();
                // Boolean, Long and Double results go through requireNonNull, so a null value
                // throws NullPointerException here instead of reaching the caller.
                Boolean flag = (Boolean) c4_2.a.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 1:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                // The Long is narrowed with an int cast, which keeps only the low 32 bits:
                // 4294967297L would come out as 1. A null Long throws NullPointerException when
                // unboxed.
                return Integer.valueOf((int) ((Long) a3_2.S.a()).longValue());
            case 2: {
                ((m3_2) ((j3_2) k3_2.s.get())).getClass();
                Boolean flag = (Boolean) m3_2.b.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 3:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                return Integer.valueOf((int) ((Long) a3_2.R.a()).longValue());
            case 4:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                return Integer.valueOf((int) ((Long) a3_2.W.a()).longValue());
            case 5: {
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                Long value = (Long) a3_2.L.a();
                Objects.requireNonNull(value);
                return value;
            }
            case 6: {
                ((E3_2) ((B3_2) C3_2.s.get())).getClass();
                Boolean flag = (Boolean) E3_2.b.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 7: {
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                Long value = (Long) a3_2.u.a();
                Objects.requireNonNull(value);
                return value;
            }
            case 8: {
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                Long value = (Long) a3_2.Z.a();
                Objects.requireNonNull(value);
                return value;
            }
            case 9: {
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                Long value = (Long) a3_2.V.a();
                Objects.requireNonNull(value);
                return value;
            }
            case 10: {
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                Long value = (Long) a3_2.B.a();
                Objects.requireNonNull(value);
                return value;
            }
            case 11: {
                ((j4) ((k4_2) h4_2.s.get())).getClass();
                Long value = (Long) j4.b.a();
                Objects.requireNonNull(value);
                return value;
            }
            case 12: {
                ((j4) ((k4_2) h4_2.s.get())).getClass();
                // The only case that returns a Double; callers must cast by the kind they asked
                // for.
                Double d = (Double) j4.c.a();
                Objects.requireNonNull(d);
                return d;
            }
            case 13:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                return Integer.valueOf((int) ((Long) a3_2.d.a()).longValue());
            case 14:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                return Integer.valueOf((int) ((Long) a3_2.n.a()).longValue());
            case 15:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                // The String cases have no null check, so a null from a() is returned as is.
                return (String) a3_2.E.a();
            case 16:
                ((a3_2) ((X2_2) Y2_2.s.get())).getClass();
                return (String) a3_2.c0.a();
            case 17: {
                ((h3_2) ((i3) f3_2.s.get())).getClass();
                Boolean flag = (Boolean) h3_2.c.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 18: {
                ((o4_2) ((l4_2) m4_2.s.get())).getClass();
                Boolean flag = (Boolean) o4_2.a.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 19: {
                ((i4_2) ((f4_2) g4_2.s.get())).getClass();
                Boolean flag = (Boolean) i4_2.a.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 20:
                ((g3_2) ((d3_2) e3_2.s.get())).getClass();
                return Integer.valueOf((int) ((Long) g3_2.a.a()).longValue());
            case 21: {
                ((u4_2) ((r4_2) s4.s.get())).getClass();
                Boolean flag = (Boolean) u4_2.a.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 22: {
                ((A4_2) ((x4_2) y4_2.s.get())).getClass();
                Boolean flag = (Boolean) A4_2.d.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 23: {
                ((X3_2) ((Y3_2) V3_2.s.get())).getClass();
                Boolean flag = (Boolean) X3_2.a.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            case 24: {
                ((d4_2) ((e4_2) b4_2.s.get())).getClass();
                Boolean flag = (Boolean) d4_2.b.a();
                Objects.requireNonNull(flag);
                return flag;
            }
            default: {
                ((p4_2) ((q4_2) n4.s.get())).getClass();
                Boolean flag = (Boolean) p4_2.h.a();
                Objects.requireNonNull(flag);
                return flag;
            }
        }
    }

    public AppDatabase getDatabase(Context context) {
        // Double-checked lazy initialization: a quick unsynchronized read of AppDatabase.instance,
        // then a second read under the lock, so only the first caller builds the database. Only
        // the application context of the given context is handed to the builders.
        Intrinsics.checkNotNullParameter(context, "context");
        AppDatabase appDatabase = AppDatabase.instance;
        if (appDatabase != null) {
            return appDatabase;
        }
        AppDatabaseCallback callback = new AppDatabaseCallback();
        // The lock is the AppDatabase class, so it serializes every caller in the process.
        synchronized (AppDatabase.class) {
            // Another thread may have built the instance while this one waited for the lock;
            // returning it keeps a single database per process.
            if (AppDatabase.instance != null) {
                return AppDatabase.instance;
            }
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
            EncryptedSharedPreferences prefs = CryptoUtils.getPreferences(applicationContext);
            String key;
            // The key lives under "db_key" in the encrypted preferences; the first run generates
            // and stores one, and every later run must read back the same key for the encrypted
            // file to open.
            if (prefs.getString("db_key", null) != null) {
                key = prefs.getString("db_key", null);
                Intrinsics.checkNotNull(key);
            } else {
                SecretKey secretKey = CryptoUtils.generateKey();
                Intrinsics.checkNotNull(secretKey);
                String encodedKey = CryptoUtils.encodeKey(secretKey);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("db_key", encodedKey);
                // apply() writes to disk asynchronously, but the in-memory preferences already
                // hold the key, so later reads in this process see it.
                editor.apply();
                key = encodedKey;
            }
            try {
                char[] keyChars = key.toCharArray();
                Intrinsics.checkNotNullExpressionValue(keyChars, "this as java.lang.String).toCharArray()");
                // SQLCipher's getBytes turns the key characters into the passphrase bytes that
                // SupportFactory gives Room for opening the database.
                byte[] keyBytes = SQLiteDatabase.getBytes(keyChars);
                Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(dbKey.toCharArray())");
                SupportFactory supportFactory = new SupportFactory(keyBytes);
                Context encryptedContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(encryptedContext, "context.applicationContext");
                // The encrypted file is named pm-database.db while the plain fallback below uses
                // pm-database, so the two paths open different files and do not see each other's
                // data.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(encryptedContext, AppDatabase.class, "pm-database.db");
                builder.addCallback(callback);
                builder.openHelperFactory(supportFactory);
                // Sets both the shared static and the local that the method returns.
                appDatabase = AppDatabase.instance = builder.build();
            } catch (UnsatisfiedLinkError e) {
                // Without the SQLCipher native library the database is opened without encryption.
                Context plainContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(plainContext, "context.applicationContext");
                RoomDatabase.Builder<AppDatabase> plainBuilder = Room.databaseBuilder(plainContext, AppDatabase.class, "pm-database");
                plainBuilder.addCallback(callback);
                appDatabase = AppDatabase.instance = plainBuilder.build();
            }
        }
        return appDatabase;
    }

    /**
     * The Dropbox client SyncWithDropboxWorker builds from the stored credential and reuses on
     * later runs; DropboxFragment.disconnectFromProvider clears it so a new link builds a new one.
     */
    public static com.dropbox.core.v2.DbxClientV2 client;

    /** The Google account signed in for Drive sync, or null (SyncWithGoogleDriveWorker). */
    public static com.google.android.gms.auth.api.signin.GoogleSignInAccount getLastSignedInAccount(Context context) {
        return com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(context);
    }
}
