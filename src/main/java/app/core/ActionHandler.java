/*
 * Holds four untyped slots (target, config, helper, callback) and a type tag, and each constructor
 * fills those slots with a different set of collaborators: Room adapters, containers, a serial
 * executor with a main-thread handler, schema objects, or a provider graph. The callback method i
 * routes on type. For type 3 it takes a URL and a mutable parameter map, then carries out the open
 * action named by helper (expand, webapp, custom tab, app, open_app or an intent). Every other
 * type reads target as an Fe and hands the URL either to a listener or to a queued event. Because
 * the slots are plain Object and every method casts them back, a method only works on an instance
 * built by the matching constructor.
 */
package app.core;

import androidx.room.RoomDatabase;
import G0.SerialExecutor;

import S6.ExecutorDispatcher;

import S.AlertDialogBuilder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.datastore.preferences.protobuf.v0_2;
import androidx.datastore.preferences.protobuf.x0_2;

import com.google.android.gms.internal.ads.Bs;
import com.google.android.gms.internal.ads.D3_2;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Kq;
import com.google.android.gms.internal.ads.L9;
import com.google.android.gms.internal.ads.Nt;
import com.google.android.gms.internal.ads.Ox;
import com.google.android.gms.internal.ads.Ps;
import com.google.android.gms.internal.ads.Px;
import com.google.android.gms.internal.ads.Tn;
import com.google.android.gms.internal.ads.Yf;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.l9;
import com.google.android.gms.internal.ads.m9;
import com.google.android.gms.internal.ads.mE;
import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.nr;
import com.google.android.gms.internal.ads.nt;
import com.google.android.gms.internal.ads.pE;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.sE;
import com.google.android.gms.internal.ads.st;
import com.google.android.gms.internal.ads.tf;
import com.google.android.gms.internal.ads.tv;
import com.google.android.gms.internal.ads.w7;
import com.google.android.gms.internal.ads.xj;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.zC;
import com.google.android.gms.internal.ads.zs;

import e2.HandlerCallback;

import h0.ValueProvider;

import j1.DelayedTask;
import j1.InsertionAdapter;
import j1.RowAdapter;

import java.net.URISyntaxException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import m1.TaskRunner;

import v2.Globals;
import v2.FlagHolder;
import v2.WebViewDelegate;

import app.collections.ArrayBackedMap;
import app.collections.LongKeyArray;

import y2.TraceLog;

import u2.AppRuntime;

import x2.OpenActionRequest;
import x2.ActionCallbackHolder;

import c3.CallbackAdapter;

import app.util2.ResultFuture;

import z2.AppLog;

/**
 * What each of the five final slots means depends on type. Type is fixed at construction, so a
 * handler never changes role afterwards.
 */
public final class ActionHandler implements Ox, TaskRunner {

    /**
     * Type 3: the parameter map. Type 0: the RoomDatabase. Type 1: an ArrayBackedMap. Type 7: the
     * SerialExecutor used by execute4. Type 2: the schema. Type 4: the AlertDialogBuilder. The
     * default branch of i casts it to Fe.
     */
    public final Object target;

    /**
     * Type 3: the WebViewDelegate, which i also casts to Fe and L9. Type 0: an InsertionAdapter.
     * Type 1: a SparseArray. Type 7: an ExecutorDispatcher over target. Type 2: a constant string.
     * Type 4: the tf. The default branch of i reads it as a Yf that may be null.
     */
    public final Object config;

    /**
     * Type 3: the action name, compared case-insensitively in i. Type 0: a RowAdapter. Type 1: a
     * LongKeyArray. Type 7: a main-looper Handler. Type 2: the extension schema. Type 4: a
     * provider built from fe.p. The default branch of i casts it to Nt and uses it as the URL
     * listener.
     */
    public final Object helper;

    /**
     * Type 3: the n9 that carries out the open. Type 0: a second RowAdapter. Type 1: another
     * ArrayBackedMap. Type 7: a HandlerCallback bound to this handler. Type 2: the ValueProvider.
     * Type 4: the final provider built from fe.d. The default branch of i casts it to Tn to queue
     * an event.
     */
    public final Object callback;
    /**
     * Selects both the slot layout and the switch arm in i and u. Only 3 has its own arm; every
     * other value, including 0, 1, 2, 4 and 7, runs the default arm.
     */
    public final int type;

    /** Set by AppDatabase_Impl beside the type 0 DAO role. */
    public Object database;

    /**
     * No constructor here assigns this field, so it stays null until set from outside.
     */
    public Object insertionAdapter;

    /**
     * Like insertionAdapter, this field is left null by every constructor in this class.
     */
    public Object deletionOrUpdateAdapter;

    /**
     * Type 3 constructor for open actions. i writes into the passed map: u when flag e9 is on, and
     * use_first_package and use_running_process on the custom-tab path. The caller therefore sees
     * those keys added after a call.
     */
    public ActionHandler(n9 actionUtils, Map map, WebViewDelegate delegate, String str) {
        this.type = 3;
        this.target = map;
        this.config = delegate;
        this.helper = str;
        this.callback = actionUtils;
    }

    private final void handleFailure(Throwable th) {
    }


    /**
     * Meaningful only for type 7, where target is the SerialExecutor wrapping the constructor's
     * ExecutorService. Other types store something else there, and the cast throws
     * ClassCastException.
     */
    public void execute4(Runnable runnable) {
        ((SerialExecutor) this.target).execute(runnable);
    }

    @Override
    public void i(Object obj) {
        // For type 3, obj is the URL to open and may be null. For every other type, obj is the URL
        // handed to the listener or the queued event.
        switch (this.type) {
            case 3:
                {
                    String url = (String) obj;
                    g7_2 e9 = j7_2.e9;
                    FlagHolder flagHolder = FlagHolder.instance;
                    boolean booleanValue = (Boolean) flagHolder.flags.a(e9);
                    Map params = (Map) this.target;
                    // With flag e9 on, the URL is copied into the parameters under u before any
                    // branch reads the map, so every later step sees it.
                    if (booleanValue) {
                        params.put("u", url);
                    }
                    n9 actionUtils = (n9) this.callback;
                    // getClass acts as an early null check: a null n9 fails here rather than
                    // partway through an action.
                    actionUtils.getClass();
                    WebViewDelegate delegate = (WebViewDelegate) this.config;
                    Fe fe = (Fe) delegate;
                    zs zsVar = fe.r();
                    Bs bs = fe.o0();
                    String token = "";
                    boolean interceptEnabled;
                    // The token and the intercept setting are taken only when both r() and o0()
                    // are non-null. Otherwise the token stays empty and interception is off, which
                    // skips every h check below.
                    if (zsVar != null && bs != null) {
                        token = bs.b;
                        interceptEnabled = zsVar.i0;
                    } else {
                        interceptEnabled = false;
                    }
                    g7_2 scFlag = j7_2.M9;
                    i7_2 flags = flagHolder.flags;
                    boolean scEnabled;
                    // sc defaults to true. It turns false only when flag M9 is on and the sc
                    // parameter is exactly 0. Example: sc=0 with M9 off still gives true, and a
                    // missing key also keeps it true.
                    if ((Boolean) flags.a(scFlag) && params.containsKey("sc") && ((String) params.get("sc")).equals("0")) {
                        scEnabled = false;
                    } else {
                        scEnabled = true;
                    }
                    boolean igClEnabled;
                    // ig_cl works the other way round: it is false by default and true only when
                    // flag Jb is on and ig_cl equals the lowercase string true. The equals is
                    // case-sensitive, so TRUE stays false.
                    if ((Boolean) flags.a(j7_2.Jb) && params.containsKey("ig_cl") && ((String) params.get("ig_cl")).equals("true")) {
                        igClEnabled = true;
                    } else {
                        igClEnabled = false;
                    }
                    String action = (String) this.helper;
                    if ("expand".equalsIgnoreCase(action)) {
                        // An already-expanded view only logs a warning. Otherwise g(false) runs
                        // before x0, and custom close is set only when custom_close is exactly 1.
                        if (fe.R0()) {
                            AppLog.warn("Cannot expand WebView that is already expanded.");
                        } else {
                            actionUtils.g(false);
                            boolean customClose = "1".equals(params.get("custom_close"));
                            fe.x0(n9.a(params), customClose, scEnabled);
                        }
                    } else if ("webapp".equalsIgnoreCase(action)) {
                        actionUtils.g(false);
                        // Permission for the lock screen needs both flag Sa and
                        // is_allowed_for_lock_screen equal to 1. Either one missing gives false.
                        boolean allowedOnLockScreen = (Boolean) flags.a(j7_2.Sa)
                                && Objects.equals(params.get("is_allowed_for_lock_screen"), "1");
                        // A non-null url is loaded directly. A null url falls back to the html and
                        // baseurl parameters, either of which may itself be null.
                        if (url != null) {
                            fe.D0("1".equals(params.get("custom_close")), n9.a(params), url, scEnabled, allowedOnLockScreen);
                        } else {
                            fe.T0("1".equals(params.get("custom_close")), n9.a(params), (String) params.get("html"),
                                    (String) params.get("baseurl"), scEnabled);
                        }
                    } else {
                        boolean customTab = "chrome_custom_tab".equalsIgnoreCase(action);
                        Tn tn = actionUtils.F;
                        if (customTab) {
                            fe.getContext();
                            boolean useCustomTab;
                            // Custom tabs are wanted only when flag b4 is on and f4 is off. With
                            // b4 on and f4 on, the opt-out is logged.
                            if ((Boolean) flags.a(j7_2.b4)) {
                                if (!(Boolean) flags.a(j7_2.f4)) {
                                    useCustomTab = true;
                                } else {
                                    TraceLog.debug("User opt out chrome custom tab.");
                                    useCustomTab = false;
                                }
                            } else {
                                useCustomTab = false;
                            }
                            boolean customTabSupported = r7_2.a(fe.getContext());
                            if (useCustomTab) {
                                if (customTabSupported) {
                                    actionUtils.g(true);
                                    // A null or empty URL ends the action after reporting 7 to i.
                                    // Nothing is opened.
                                    if (TextUtils.isEmpty(url)) {
                                        AppLog.warn("Cannot open browser with null or empty url");
                                        actionUtils.i(7);
                                        return;
                                    }
                                    Uri uri = Uri.parse(url);
                                    // The URL is rewritten through n9.c and n9.d using values from
                                    // the view. Intent data and plain URLs get the same rewrite
                                    // further down.
                                    Uri resolved = n9.d(n9.c(fe.getContext(), fe.l0(), uri, fe.O(), fe.f(), fe.F0()));
                                    // Interception needs the flag, a non-null tn, and h returning
                                    // true for the rewritten URL. When all three hold, nothing is
                                    // opened here.
                                    if (interceptEnabled && tn != null && actionUtils.h(delegate, fe.getContext(), resolved.toString(), token)) {
                                        return;
                                    }
                                    // A fresh l9 replaces H before the request is built, so the
                                    // CallbackAdapter wraps the holder for this action and not one
                                    // left from an earlier call.
                                    actionUtils.H = new l9(actionUtils);
                                    String resolvedUrl = resolved.toString();
                                    ActionCallbackHolder holder = actionUtils.H;
                                    CallbackAdapter adapter = new CallbackAdapter(holder);
                                    fe.c1(new OpenActionRequest(null, resolvedUrl, null, null, null, null, null, null, adapter, true), scEnabled, igClEnabled);
                                    return;
                                }
                                // Reached when custom tabs were wanted but r7_2.a reported no
                                // support. After reporting 4, control falls through to the generic
                                // f call below, as it does when they are not wanted at all.
                                actionUtils.i(4);
                            }
                            // These two keys are written into the shared map before f reads it,
                            // and they stay in the map afterwards.
                            params.put("use_first_package", "true");
                            params.put("use_running_process", "true");
                            actionUtils.f(delegate, params, interceptEnabled, token, scEnabled, igClEnabled);
                        } else if ("app".equalsIgnoreCase(action)
                                && "true".equalsIgnoreCase((String) params.get("system_browser"))) {
                            // The app action with system_browser equal to true, in any case, goes
                            // straight to f without the two extra keys.
                            actionUtils.f(delegate, params, interceptEnabled, token, scEnabled, igClEnabled);
                        } else if ("open_app".equalsIgnoreCase(action)) {
                            // open_app does nothing unless flag r7 is on. With it on: a missing p
                            // logs a warning, an intercepted package stops here, and a package
                            // without a launch intent is skipped silently.
                            if ((Boolean) flags.a(j7_2.r7)) {
                                actionUtils.g(true);
                                String packageName = (String) params.get("p");
                                if (packageName == null) {
                                    AppLog.warn("Package name missing from open app action.");
                                } else if (!interceptEnabled || tn == null || !actionUtils.h(delegate, fe.getContext(), packageName, token)) {
                                    PackageManager packageManager = fe.getContext().getPackageManager();
                                    if (packageManager == null) {
                                        AppLog.warn("Cannot get package manager from open app action.");
                                    } else {
                                        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                                        if (launchIntent != null) {
                                            ActionCallbackHolder holder = actionUtils.H;
                                            fe.c1(new OpenActionRequest(launchIntent, holder), scEnabled, igClEnabled);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Every other action name arrives here, including intent_async.
                            actionUtils.g(true);
                            String intentUrl = (String) params.get("intent_url");
                            boolean empty = TextUtils.isEmpty(intentUrl);
                            Intent intent = null;
                            if (!empty) {
                                try {
                                    // A parse failure is logged and leaves intent null. That sends
                                    // control to the plain-URL path below instead of ending the
                                    // action.
                                    intent = Intent.parseUri(intentUrl, 0);
                                } catch (URISyntaxException e) {
                                    AppLog.error("Error parsing the url: ".concat(String.valueOf(intentUrl)), e);
                                }
                            }
                            if (intent != null && intent.getData() != null) {
                                Uri data = intent.getData();
                                // Data equal to Uri.EMPTY is left as it is. Any other data is
                                // rewritten the same way as the custom-tab URL.
                                if (!Uri.EMPTY.equals(data)) {
                                    Uri uri = n9.d(n9.c(fe.getContext(), fe.l0(), data, fe.O(), fe.f(), fe.F0()));
                                    // When the intent carries a MIME type and flag s7 is on,
                                    // setDataAndType keeps that type. Otherwise setData is used,
                                    // which on Android's Intent also clears any previously set
                                    // type.
                                    if (!TextUtils.isEmpty(intent.getType())) {
                                        g7_2 s7 = j7_2.s7;
                                        if ((Boolean) FlagHolder.instance.flags.a(s7)) {
                                            intent.setDataAndType(uri, intent.getType());
                                        } else {
                                            intent.setData(uri);
                                        }
                                    } else {
                                        intent.setData(uri);
                                    }
                                }
                            }
                            g7_2 asyncFlag = j7_2.K7;
                            boolean async;
                            // Async mode needs all three: flag K7 on, the action intent_async, and
                            // an event_id parameter.
                            if ((Boolean) FlagHolder.instance.flags.a(asyncFlag) && "intent_async".equalsIgnoreCase(action)
                                    && params.containsKey("event_id")) {
                                async = true;
                            } else {
                                async = false;
                            }
                            HashMap map = new HashMap<>();
                            if (async) {
                                // In async mode an m9 built from sc, the delegate, the result map
                                // and the params replaces H. sc is then forced to false for the c1
                                // call below.
                                actionUtils.H = new m9(scEnabled, delegate, map, params);
                                scEnabled = false;
                            }
                            if (intent != null) {
                                if (interceptEnabled && tn != null && intent.getData() != null && actionUtils.h(delegate, fe.getContext(), intent.getData().toString(), token)) {
                                    // When h takes over an async request, the event id is reported
                                    // as true through openIntentAsync on the delegate. Without
                                    // async mode, nothing is reported.
                                    if (async) {
                                        map.put((String) params.get("event_id"), Boolean.TRUE);
                                        ((L9) delegate).a("openIntentAsync", map);
                                    }
                                } else {
                                    ActionCallbackHolder holder = actionUtils.H;
                                    fe.c1(new OpenActionRequest(intent, holder), scEnabled, igClEnabled);
                                }
                            } else {
                                // With no usable intent, a non-empty url is rewritten. A null or
                                // empty url is passed unchanged to h and to the request.
                                if (!TextUtils.isEmpty(url)) {
                                    Uri uri = Uri.parse(url);
                                    url = n9.d(n9.c(fe.getContext(), fe.l0(), uri, fe.O(), fe.f(), fe.F0())).toString();
                                }
                                if (interceptEnabled && tn != null && actionUtils.h(delegate, fe.getContext(), url, token)) {
                                    if (async) {
                                        map.put((String) params.get("event_id"), Boolean.TRUE);
                                        ((L9) delegate).a("openIntentAsync", map);
                                    }
                                } else {
                                    // The parameters i, m, p, c, f and e are passed on as read,
                                    // each possibly null, together with the rewritten url and the
                                    // current H.
                                    String iValue = (String) params.get("i");
                                    String mValue = (String) params.get("m");
                                    String pValue = (String) params.get("p");
                                    String cValue = (String) params.get("c");
                                    String fValue = (String) params.get("f");
                                    String eValue = (String) params.get("e");
                                    ActionCallbackHolder holder = actionUtils.H;
                                    fe.c1(new OpenActionRequest(iValue, url, mValue, pValue, cValue, fValue, eValue, holder), scEnabled, igClEnabled);
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // This arm expects target to be an Fe. The r().i0 test chooses between handing
                    // the URL to the listener and queuing a timed event.
                    String url = (String) obj;
                    Fe fe = (Fe) this.target;
                    if (!fe.r().i0) {
                        g7_2 d9 = j7_2.d9;
                        FlagHolder flagHolder = FlagHolder.instance;
                        boolean booleanValue = (Boolean) flagHolder.flags.a(d9);
                        Nt listener = (Nt) this.helper;
                        // The URL is resolved asynchronously only with flag d9 on, a non-null Yf,
                        // and Yf.b accepting the URL. In every other case the listener gets the
                        // URL with a null second argument at once.
                        if (booleanValue) {
                            Yf yf = (Yf) this.config;
                            if (yf != null && Yf.b(url)) {
                                Random random = Globals.instance.random;
                                // An empty URL that passed Yf.b returns here without calling the
                                // listener at all.
                                if (TextUtils.isEmpty(url)) {
                                    return;
                                }
                                ResultFuture future = yf.c(url, yf.d.a, random);
                                g7_2 q9 = j7_2.q9;
                                // The timeout comes from flag q9 as an int count of milliseconds,
                                // widened to long. xv.d0 applies it to the future using scheduler
                                // yf.g.
                                long timeoutMs = ((Integer) flagHolder.flags.a(q9)).intValue();
                                ScheduledExecutorService scheduler = yf.g;
                                ResultFuture timedFuture = xv.d0(future, timeoutMs, TimeUnit.MILLISECONDS, scheduler);
                                Ps ps = new Ps(yf, listener, url, 9);
                                // The Ps holding the listener and URL runs on executor yf.e once
                                // the timed future completes.
                                timedFuture.addListener(new Px(timedFuture, 0, ps), yf.e);
                                return;
                            }
                        }
                        listener.a(url, null);
                    } else {
                        AppRuntime appRuntime = AppRuntime.instance;
                        // The clock is only null-checked. The timestamp itself comes from
                        // System.currentTimeMillis.
                        appRuntime.clock.getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        String responseValue = fe.o0().b;
                        Context context = fe.getContext();
                        boolean available = appRuntime.sdkState.isAvailable(context);
                        // mode starts at 2. It drops to 1 only when the SDK state is unavailable,
                        // flag D5 with r().S is not both set, and r().d0 is null. Example:
                        // unavailable, D5 off and d0 null gives 1; unavailable with d0 set keeps
                        // 2.
                        int mode = 2;
                        if (!available) {
                            g7_2 d5 = j7_2.D5;
                            if ((!(Boolean) FlagHolder.instance.flags.a(d5) || !fe.r().S) && fe.r().d0 == null) {
                                mode = 1;
                            }
                        }
                        D3_2 event = new D3_2(mode, currentTimeMillis, responseValue, url);
                        Tn tn = (Tn) this.callback;
                        tn.getClass();
                        // The event is wrapped in a DelayedTask of kind 6 and passed to tn.d
                        // instead of being handled inline.
                        tn.d(new DelayedTask(tn, 6, event));
                    }
                    return;
                }
        }
    }

    @Override
    public void u(Throwable th) {
        // Only type 3 forwards the throwable to the SDK state's exception reporter. Every other
        // type ignores it.
        switch (this.type) {
            case 3:
                AppRuntime.instance.sdkState.reportException("OpenGmsgHandler.attributionReportingManager", th);
                break;
            default:
                break;
        }
    }

    /**
     * Type 0 layout: target is the database, config the kind 25 InsertionAdapter, and helper and
     * callback the kind 24 and 25 RowAdapters.
     */
    public ActionHandler(RoomDatabase database) {
        this.type = 0;
        this.target = database;
        this.config = new InsertionAdapter(database, 25);
        // Constructed but not kept.
        new InsertionAdapter(database, 26, false);
        this.helper = new RowAdapter(database, 24);
        this.callback = new RowAdapter(database, 25);
    }

    /**
     * Type 1 starts with four empty containers: two ArrayBackedMaps, a SparseArray and a
     * LongKeyArray.
     */
    public ActionHandler() {
        this.type = 1;
        this.target = new ArrayBackedMap();
        this.config = new SparseArray();
        this.helper = new LongKeyArray();
        this.callback = new ArrayBackedMap();
    }

    /**
     * target must be set before config, because the ExecutorDispatcher wraps the SerialExecutor
     * already stored in target. helper posts to the main thread, and the HandlerCallback receives
     * this handler.
     */
    public ActionHandler(ExecutorService executorService) {
        this.type = 7;
        this.helper = new Handler(Looper.getMainLooper());
        this.callback = new HandlerCallback(this, 1);
        this.target = new SerialExecutor(executorService);
        this.config = new ExecutorDispatcher((Executor) this.target);
    }

    /**
     * Type 2 stores the two schemas and the provider. config gets a constant string.
     */
    public ActionHandler(v0_2 schema, x0_2 extensionSchema, ValueProvider provider) {
        this.type = 2;
        this.target = schema;
        this.config = "";
        this.helper = extensionSchema;
        this.callback = provider;
    }
    /**
     * Type 4 builds a provider graph. Four step providers go into a map keyed by GMS_SIGNALS,
     * BUILD_URL, HTTP and PRE_PROCESS. That map feeds pE, and pE with the builder factory and fe.g
     * feeds the pipeline provider.
     */
    public ActionHandler(tf fe, AlertDialogBuilder builder) {
        this.type = 4;
        this.config = fe;
        this.target = builder;
        mE helperProvider = mE.b(new nr(fe.p, 10));
        this.helper = helperProvider;
        xj builderFactory = new xj(builder, 1);
        mE gmsSignals = mE.b(zC.E);
        mE buildUrl = mE.b(Za.x);
        mE http = mE.b(Za.y);
        mE preProcess = mE.b(zC.F);
        int i = pE.b;
        AbstractMap mapX = xv.x(4);
        // Each provider is passed to tv.m with the label provider before it is stored under its
        // key.
        tv.m(gmsSignals, "provider");
        mapX.put(nt.GMS_SIGNALS, gmsSignals);
        tv.m(buildUrl, "provider");
        mapX.put(nt.BUILD_URL, buildUrl);
        tv.m(http, "provider");
        mapX.put(nt.HTTP, http);
        tv.m(preProcess, "provider");
        mapX.put(nt.PRE_PROCESS, preProcess);
        pE pEVar = new pE(mapX);
        mE pipeline = mE.b(new w7(builderFactory, fe.g, pEVar, 16));
        int i7 = sE.c;
        List listEmptyList = Collections.emptyList();
        // The sE gets an empty first list and a second list holding only the pipeline. It is
        // wrapped in st and combined with fe.d into the Kq behind callback.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(pipeline);
        st stVar = new st(new sE(listEmptyList, arrayList));
        this.callback = mE.b(new Kq(fe.d, stVar, 21));
    }
    /**
     * Lets a caller set the type and all four slots directly. Nothing here checks that the objects
     * match what i, u or execute4 will cast them to.
     */
    public ActionHandler(Object target, Object config, Object helper, Object callback, int type) {
        this.type = type;
        this.target = target;
        this.config = config;
        this.helper = helper;
        this.callback = callback;
    }

}
