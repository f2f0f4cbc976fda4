/*
 * Holds a type tag plus two untyped slots, `owner` and `state`, and serves many unrelated callers.
 * Each constructor fills the slots with different objects, and each method casts them to the types
 * it needs, so a method only works on an instance built by the matching constructor. The bounds
 * methods rewrite one shared `BoundFlags` on every call. The callback methods `u` and `i` branch
 * on `type`. The remaining methods do standalone work: building a consent request, reading a
 * cached settings flag, and creating caption track outputs, all using the objects held in the two
 * slots.
 */
package app.dispatch;

import layout.BoundFlags;
import layout.BoundsCallback;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.E_2;
import com.google.android.gms.internal.ads.Em;
import com.google.android.gms.internal.ads.H_2;
import com.google.android.gms.internal.ads.Io;
import com.google.android.gms.internal.ads.Ox;
import com.google.android.gms.internal.ads.Po;
import com.google.android.gms.internal.ads.Wj;
import com.google.android.gms.internal.ads.Z9;
import com.google.android.gms.internal.ads.Z_2;
import com.google.android.gms.internal.ads.a3_2;
import com.google.android.gms.internal.ads.ap;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.c0_2;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.l7_2;
import com.google.android.gms.internal.ads.pm;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.w0_2;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.O1_2;
import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.zzhx;

import info.BiometricPromptInfo;

import app.tasks.CompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;
import app.request.RequestConfig;
import app.ui.MediaCodecCompat;
import app.measurement.MeasurementComponent;

import database.AppDatabase2;
import config.RemoteConfigHolder;
import flags.FlagHolder;
import runtime.AppRuntime;
import logging.TraceLog;
import registry.TaskRegistry;
import consent.ConsentStore;
import consent.DebugFeature;
import consent.CutoutRect;
import device.DeviceInfo;
import params.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements three callback interfaces at once; which one is meaningful depends on the constructor
 * used, because each callback casts the slots differently.
 */
public class ItemListBinding implements vd, Ox, CompleteListener {
    // Tag choosing which behaviour the shared callbacks run.
    public final int type;
    /**
     * First slot; its runtime type is fixed by the constructor and must match what the called
     * method casts it to.
     */
    public Object owner;
    /**
     * Second slot, filled and cast the same way as `owner`; some constructors leave one of the two
     * slots null.
     */
    public Object state;

    /**
     * Only sets the tag; both slots stay null until assigned directly, since the fields are
     * public.
     */
    public ItemListBinding(int type) {
        this.type = type;
    }

    /**
     * Expects `owner` to be a `ud` and `state` a `Z9`; the error is handed to `owner` first, and
     * `state.z()` runs after that.
     */
    @Override
    public void a_4() {
        TraceLog.log("callJs > getEngine: Promise rejected");
        zzbnd error = new zzbnd("Unable to obtain a JavascriptEngine.");
        ((ud) this.owner).c(error);
        ((Z9) this.state).z();
    }

    /**
     * `TextUtils.isEmpty` rejects both null and "", so each argument must hold at least one
     * character; on success the name goes to `owner`, the description to `state`, with tag 14.
     */
    public static ItemListBinding create(String fruitName, String fruitDescription) {

        if (TextUtils.isEmpty(fruitName)) {
            throw new IllegalArgumentException("Name is null or empty");
        }
        if (TextUtils.isEmpty(fruitDescription)) {
            throw new IllegalArgumentException("Version is null or empty");
        }
        return new ItemListBinding(fruitName, 14, fruitDescription);
    }
    /**
     * Stores the arguments straight into the slots: `position` becomes `owner`, `text` becomes
     * `state`, `x` becomes the tag.
     */
    public ItemListBinding(Object position, int x, Object text) {
        type = x;
        owner = position;
        state = text;
    }

    private final void ignoreError(Throwable e) { }

    /**
     * Scans child indices from `start` toward `end`, excluding `end`, and returns the first child
     * whose bounds match `preferredFlags`; if none does, it returns the last child matching
     * `acceptableFlags`, or null. Example: start 0, end 3 checks children 0, 1, 2, while start 3,
     * end 0 checks 3, 2, 1. When `start == end` nothing is checked and null comes back.
     */
    public View findViewInRange(int start, int end, int preferredFlags, int acceptableFlags) {
        BoundsCallback callback = (BoundsCallback) owner;
        // Parent bounds are read once, before the loop, and reused for every child.
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        // Picks the walking direction; the loop stops on equality, so `end` itself is never
        // visited.
        int step = end > start ? 1 : -1;
        BoundFlags boundFlags = (BoundFlags) state;
        View view = null;
        while (start != end) {
            View child = callback.getChildAt(start);
            int childStart = callback.getChildStart(child);
            int childEnd = callback.getChildEnd(child);
            // The shared `BoundFlags` is overwritten on every iteration, so its earlier contents
            // never carry over between children or calls.
            boundFlags.parentStart = parentStart;
            boundFlags.parentEnd = parentEnd;
            boundFlags.childStart = childStart;
            boundFlags.childEnd = childEnd;
            // A zero mask turns off this early-return test entirely.
            if (preferredFlags != 0) {
                boundFlags.flags = preferredFlags;
                if (boundFlags.matches()) {
                    return child;
                }
            }
            // An acceptable match does not stop the scan, so a later acceptable child replaces an
            // earlier one.
            if (acceptableFlags != 0) {
                boundFlags.flags = acceptableFlags;
                if (boundFlags.matches()) {
                    view = child;
                }
            }
            start += step;
        }
        return view;
    }

    /**
     * Runs the same bounds test as `findViewInRange` for a single view, using a fixed mask instead
     * of caller-supplied flags; it also replaces whatever mask the shared `BoundFlags` held
     * before.
     */
    public boolean isViewWithinBounds(View view) {
        BoundsCallback callback = (BoundsCallback) this.owner;
        int parentStart = callback.getParentStart();
        int parentEnd = callback.getParentEnd();
        int childStart = callback.getChildStart(view);
        int childEnd = callback.getChildEnd(view);
        BoundFlags boundFlags = (BoundFlags) this.state;
        boundFlags.parentStart = parentStart;
        boundFlags.parentEnd = parentEnd;
        boundFlags.childStart = childStart;
        boundFlags.childEnd = childEnd;
        boundFlags.flags = 24579;
        return boundFlags.matches();
    }

    /**
     * Because `T` is erased, the cast does nothing at runtime and the original throwable
     * propagates unchanged, including checked ones not declared by the caller. The
     * `RuntimeException` return type only lets callers write `throw rethrow(th)`.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }


    /**
     * Expects `owner` to be a `TaskRegistry` and `state` the `TaskCompletionSource` to drop. The
     * removal happens while holding the registry's `lock` field, whatever the task's outcome.
     */
    @Override
    public void onComplete(Task task) {
        TaskRegistry registry = (TaskRegistry) this.owner;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.state;
        synchronized (registry.lock) {
            registry.pending.remove(taskCompletionSource);
        }
    }

    /**
     * Failure callback. Tag 11 reports the throwable only when the flag is on, tag 12 does
     * nothing, and every other tag drives `state`'s `H` under a lock on `state`.
     */
    @Override
    public void u(Throwable th) {
        switch (this.type) {
            case 11:
                g7_2 flag = j7_2.I4;
                // The flag value is read from `FlagHolder` at the moment of failure, so the
                // reporting decision can change between calls.
                if (((Boolean) FlagHolder.instance.store.get(flag)).booleanValue()) {
                    AppRuntime.instance.reporter.report("omid native display exp", th);
                    break;
                } else {
                    return;
                }
            case 12:
                break;
            default:
                // This lock on the same `l7_2` is also taken by the default branch of `i`, so the
                // two callbacks never work on `H` at the same time.
                synchronized (((l7_2) this.state)) {
                    ((Po) ((l7_2) this.state).H).b((zs) this.owner);
                    zs next = ((Po) ((l7_2) this.state).H).a();
                    // When `owner.v0` is true, every value `H.a` yields is handed to `state.i`
                    // until it returns null; otherwise at most one is handed on.
                    if (((zs) this.owner).v0) {
                        while (next != null) {
                            ((l7_2) this.state).i(next);
                            next = ((Po) ((l7_2) this.state).H).a();
                        }
                    } else if (next != null) {
                        ((l7_2) this.state).i(next);
                    }
                }
                break;
        }
    }

    /**
     * Success callback keyed on the same tag as `u`. Tag 11 forwards the result with the `owner`
     * view, tag 12 marks the item and passes the `owner` string on, and every other tag passes the
     * loaded value to `H` and dispatches at most one follow-up.
     */
    @Override
    public void i(Object eventSource) {
        switch (this.type) {
            case 11:
                fo result = (fo) eventSource;
                ((Wj) this.state).u((View) this.owner, result);
                break;
            case 12:
                pm item = (pm) eventSource;
                // The item's `O` field is set before `state.E.b` is called, so that call already
                // sees the updated item.
                item.O = true;
                ((Em) this.state).E.b((String) this.owner);
                break;
            default:
                l7_2 lock = (l7_2) this.state;
                ap loaded = (ap) eventSource;
                synchronized (lock) {
                    ((Po) ((l7_2) this.state).H).c(loaded, (zs) this.owner);
                    zs next = ((Po) ((l7_2) this.state).H).a();
                    if (next != null) {
                        ((l7_2) this.state).i(next);
                    }
                }
                break;
        }
    }

    /**
     * Assembles a request from the `Application` in `owner`, the `ConsentStore` in `state`, the
     * optional activity and the given params. It fills the app ID, debug features, stored consent
     * values, locale, device, screen, app and config sections in that order, and any throwable
     * escapes unchanged through `rethrow`.
     */
    public l7_2 buildRequestParams(Activity activity, RequestParams params) {
        DisplayCutout displayCutout;
        try {
            c0_2 debugSettings = params.debugSettings;
            Application application = (Application) this.owner;
            if (debugSettings == null) {
                // With no debug settings on the params, they are derived from the application
                // instead.
                debugSettings = new bl(application, 20).d();
            }
            l7_2 request = new l7_2(0);
            request.D = Collections.emptyMap();
            request.J = Collections.emptyList();
            String label = null;
            if (!TextUtils.isEmpty(null)) {
                request.E = null;
            } else {
                BaseBundle bundle = null;
                try {
                    // A lookup failure is swallowed; the bundle stays null, the ID then counts as
                    // missing, and the check below throws.
                    bundle = application.getPackageManager().getApplicationInfo(application.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException e) {
                }
                String applicationId = bundle != null ? bundle.getString("com.google.android.gms.ads.APPLICATION_ID") : null;
                // A missing or empty ID aborts with `zzg` code 3 before any later section is
                // filled.
                if (TextUtils.isEmpty(applicationId)) {
                    throw new zzg(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
                request.E = applicationId;
            }
            // A fresh mutable list containing only the previewing feature when `debugSettings.s`
            // is true; otherwise an empty immutable list.
            request.J = !debugSettings.s ? Collections.emptyList() : new ArrayList(Collections.singletonList(DebugFeature.PREVIEWING_DEBUG_MESSAGES));
            request.D = ((ConsentStore) this.state).readAll();
            request.s = Boolean.FALSE;
            // A BCP 47 tag for the default locale, e.g. "en-US" when the default is English,
            // United States.
            request.F = Locale.getDefault().toLanguageTag();
            DeviceInfo deviceInfo = new DeviceInfo(5);
            deviceInfo.platform = 1;
            deviceInfo.sdkVersion = Build.VERSION.SDK_INT;
            deviceInfo.model = Build.MODEL;
            deviceInfo.platform = 2;
            request.q = deviceInfo;
            Resources resources = application.getResources();
            Configuration configuration = resources.getConfiguration();
            application.getResources().getConfiguration();
            ScreenInfo screenInfo = new ScreenInfo();
            screenInfo.cutoutRects = Collections.emptyList();
            screenInfo.widthDp = configuration.screenWidthDp;
            screenInfo.heightDp = configuration.screenHeightDp;
            screenInfo.density = resources.getDisplayMetrics().density;
            // `DisplayCutout` arrived in API 28, so older devices always report no cutouts.
            if (Build.VERSION.SDK_INT < 28) {
                displayCutout = null;
            } else {
                // A null at any step (no activity, window, decor view or insets) leaves the cutout
                // null, which yields an empty list below.
                Window window = activity == null ? null : activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
                displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
            }
            List cutoutRects;
            if (displayCutout == null) {
                cutoutRects = Collections.emptyList();
            } else {
                Io.i(displayCutout);
                ArrayList rects = new ArrayList();
                // Each non-null bounding rect is copied edge by edge into a `CutoutRect`; null
                // entries are skipped, so the list may hold fewer items than the bounding rects.
                for (Rect rect : displayCutout.getBoundingRects()) {
                    if (rect != null) {
                        CutoutRect cutoutRect = new CutoutRect();
                        cutoutRect.left = rect.left;
                        cutoutRect.right = rect.right;
                        cutoutRect.top = rect.top;
                        cutoutRect.bottom = rect.bottom;
                        rects.add(cutoutRect);
                    }
                }
                cutoutRects = rects;
            }
            screenInfo.cutoutRects = cutoutRects;
            request.G = screenInfo;
            PackageInfo packageInfo = null;
            try {
                // If the package can't be found, `packageInfo` stays null and `versionCode` is
                // never set further down.
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
            BiometricPromptInfo biometricPromptInfo = new BiometricPromptInfo(2, false);
            biometricPromptInfo.packageName = application.getPackageName();
            CharSequence applicationLabel = application.getPackageManager().getApplicationLabel(application.getApplicationInfo());
            // A null label leaves `appName` null rather than an empty string.
            if (applicationLabel != null) {
                label = applicationLabel.toString();
            }
            biometricPromptInfo.appName = label;
            if (packageInfo != null) {
                // Uses the long version code on API 28 and later and the int field before that,
                // written as a decimal string; version 42 becomes "42".
                biometricPromptInfo.versionCode = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.H = biometricPromptInfo;
            RequestConfig requestConfig = new RequestConfig(11, false);
            requestConfig.text = "3.0.0";
            request.I = requestConfig;
            return request;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Looks up the string value for the key in `state`, using the `O1_2` in `owner` for context
     * and a process-wide cache. It checks, in order, an existing entry, a one-time bulk load when
     * the key starts with a known prefix, and a single-key query whose result is cached only if no
     * reset happened in between. Both a missing value and a failed query come back as null.
     */
    public Object getGservicesFlag() {
        O1_2 delegate = (O1_2) this.owner;
        String key = (String) this.state;
        ContentResolver contentResolver = delegate.q.getContext().getContentResolver();
        H1_2 cache = E1_2.a;
        // Nothing is cached or registered when there is no resolver; the call fails at once.
        if (contentResolver == null) {
            cache.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object version;
        // Cached value first, then a bulk load for known prefixes, then a single query.
        synchronized (cache) {
            // First use creates the map, a version token in `g`, and a content observer on
            // `G1_2.a` that also covers descendant URIs.
            if (cache.b == null) {
                cache.a.set(false);
                cache.b = new HashMap(16, 1.0f);
                cache.g = new Object();
                contentResolver.registerContentObserver(G1_2.a, true, new com.google.android.gms.internal.auth.j(cache, 1));
            } else if (cache.a.getAndSet(false)) {
                cache.b.clear();
                cache.c.clear();
                cache.d.clear();
                cache.e.clear();
                cache.f.clear();
                cache.g = new Object();
                cache.h = false;
            }
            // The token is captured under the lock, so the single query below can tell whether a
            // reset happened while it ran outside the lock.
            version = cache.g;
            // A key stored with a null value counts as a cached miss and returns null without
            // querying again.
            if (cache.b.containsKey(key)) {
                String cached = (String) cache.b.get(key);
                if (cached != null) {
                    return cached;
                } else {
                    return null;
                }
            } else {
                // A key under one of the bulk prefixes is never queried on its own; it is answered
                // from the bulk load or returned as null.
                for (String prefix : cache.i) {
                    if (key.startsWith(prefix)) {
                        if (!cache.h) {
                            String[] prefixes = cache.i;
                            try {
                                p2_2 loader = cache.j;
                                p2_2 options = new p2_2(2);
                                loader.getClass();
                                HashMap loadedValues = p2_2.f(contentResolver, prefixes, options);
                                if (!loadedValues.isEmpty()) {
                                    Set keys = loadedValues.keySet();
                                    // Removing through the key set also drops those entries from
                                    // `loadedValues`, so keys already held in `c`, `d`, `e` or `f`
                                    // never enter `b`.
                                    keys.removeAll(cache.c.keySet());
                                    keys.removeAll(cache.d.keySet());
                                    keys.removeAll(cache.e.keySet());
                                    keys.removeAll(cache.f.keySet());
                                }
                                if (!loadedValues.isEmpty()) {
                                    // An empty `b` is replaced by the loaded map itself rather
                                    // than copied into.
                                    if (cache.b.isEmpty()) {
                                        cache.b = loadedValues;
                                    } else {
                                        cache.b.putAll(loadedValues);
                                    }
                                }
                                cache.h = true;
                            } catch (zzhx e) {
                            }
                            if (cache.b.containsKey(key)) {
                                String loadedValue = (String) cache.b.get(key);
                                if (loadedValue != null) {
                                    return loadedValue;
                                } else {
                                    return null;
                                }
                            }
                        }
                        return null;
                    }
                }
            }
        }
        String value;
        // The single-key query runs outside the lock, so other lookups are not blocked while it
        // waits.
        try {
            p2_2 loader = cache.j;
            loader.getClass();
            value = p2_2.e(contentResolver, key);
        } catch (zzhx e) {
            // A failed query returns null and caches nothing, so a later call will query again.
            return null;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (cache) {
            // A changed token means the cache was reset while the query ran, so the possibly stale
            // value is returned but not stored.
            if (version == cache.g) {
                cache.b.put(key, value);
            }
        }
        return value;
    }

    /**
     * For each slot of the `Z_2` array in `state`, creates an output from `extractorOutput` using
     * the next ID from `trackIds`, builds a format from the matching entry of the `owner` list,
     * gives it to the output, and stores the output in that slot. The list must have at least as
     * many entries as the array, which the `List` constructor guarantees by sizing them equally.
     */
    public void configureCaptionTracks(E_2 extractorOutput, a3_2 trackIds) {
        for (int i = 0; i < ((Z_2[]) this.state).length; i++) {
            String mimeType = ((w0_2) ((List) this.owner).get(i)).m;
            // `a()` and `b()` on `trackIds` run before `d` is read, and `b()` runs again before
            // `e` is read when a fallback ID is needed.
            trackIds.a();
            trackIds.b();
            Z_2 trackOutput = extractorOutput.s(trackIds.d, 3);
            w0_2 format = (w0_2) ((List) this.owner).get(i);
            // Passes whether the MIME type is CEA-608 or CEA-708, together with a message naming
            // the type found.
            H_2.W("Invalid closed caption MIME type provided: ".concat(String.valueOf(mimeType)), "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType));
            String id = format.a;
            // A format without its own ID takes the generated ID from `trackIds.e`.
            if (id == null) {
                trackIds.b();
                id = trackIds.e;
            }
            // Only the ID, the MIME type and the fields `e`, `d`, `E` and `o` are copied into the
            // new format.
            com.google.android.gms.internal.ads.O_2 builder = new com.google.android.gms.internal.ads.O_2();
            builder.a = id;
            builder.f(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.D = format.E;
            builder.n = format.o;
            trackOutput.c(new w0_2(builder));
            ((Z_2[]) this.state)[i] = trackOutput;
        }
    }

    public ItemListBinding(Context context) {
        type = 16;
        this.owner = context;
    }

    /**
     * The second argument goes to `owner` and the first to `state`, the reverse of their argument
     * order.
     */
    public ItemListBinding(Object first, Object second, int type, boolean flag) {
        this.type = type;
        owner = second;
        state = first;
    }

    public ItemListBinding(MediaCodec.CryptoInfo cryptoInfo) {
        type = 15;
        this.owner = cryptoInfo;
        // `state` starts as the empty pattern from `MediaCodecCompat`, alongside the crypto info
        // in `owner`.
        state = MediaCodecCompat.emptyCryptoPattern();
    }

    public ItemListBinding(List list) {
        type = 7;
        this.owner = list;
        // One slot per list entry, all null until `configureCaptionTracks` fills them.
        state = new Z_2[list.size()];
    }

    public ItemListBinding(MeasurementComponent component) {
        // Only `state` is set; `owner` stays null.
        type = 21;
        state = component;
    }

    public ItemListBinding(AppDatabase2 database) {
        type = 0;
        this.owner = database;
        // `state` gets a `DatabaseAccessor` built on the same database that `owner` holds.
        state = new DatabaseAccessor(database, 3);
    }

    public ItemListBinding(LinearLayout layout, View view, RecyclerView recyclerView) {
        type = 1;
        this.owner = view;
        state = recyclerView;
    }

    public ItemListBinding(RemoteConfigHolder holder) {
        type = 5;
        // Starts with an empty map wrapped for synchronized access; `owner` holds the config
        // holder.
        state = Collections.synchronizedMap(new HashMap<>());
        this.owner = holder;
    }

    /**
     * Sets up the layout pair that `findViewInRange` and `isViewWithinBounds` cast to; the flag
     * mask starts at 0 and is overwritten before every match.
     */
    public ItemListBinding(BoundsCallback callback) {
        type = 2;
        this.owner = callback;
        BoundFlags boundFlags = new BoundFlags();
        boundFlags.flags = 0;
        state = boundFlags;
    }
}
