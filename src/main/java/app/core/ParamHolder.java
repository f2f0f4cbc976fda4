/*
 * Holds untyped slots whose meaning is fixed by the constructor that ran. Its methods cast those
 * slots back to the types that constructor stored, so calling a method meant for one kind on a
 * holder of another kind can fail with ClassCastException. The kind-2 pair works as a round trip:
 * the RequestHandler constructor freezes a builder's url, method, headers, body and tags, and
 * newRequestBuilder copies them back out into a fresh RequestHandler for editing. get serves the
 * kind-3 wiring, toString formats only kind 2, and inflate is the entry point for the view-based
 * kind-1 holder.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import caching.Cache;

import kotlin.collections.CollectionsKt;
import collections.Defaults;
import collections.MapUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.room.RoomDatabase;

import http.Headers;
import http.HeadersBuilder;
import http.HttpUrl;
import http.RequestBody;

import inject.ClientFactory;
import inject.Environment;
import inject.Monitor;
import inject.Network;
import inject.Provider;
import inject.ProviderHolder;
import inject.Scheduler;
import inject.Storage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import logging.AppLog;

import packages.PackageInfos;

import j1.InsertionAdapter;
import j1.RowAdapter;

import kotlin.Pair;

// Shared holder; what the fields hold depends on kind: database adapters (0), login view
// references (1), an HTTP request (2), a client factory provider (3) or report context (4).
public final class ParamHolder implements Provider {
    /**
     * provider, tags and extra can be reassigned after construction, while source, name and store
     * are final.
     */
    public Object provider;
    public Object tags;
    /**
     * Set once by each constructor to 0, 1, 2, 3 or 4. Of the methods here, only toString switches
     * on it.
     */
    public final int kind;
    public final Object source;
    public final Object name;

    public Object extra;
    public final Object store;

    /**
     * Kind 3 stores the six dependencies without resolving them; nothing is obtained from them
     * until get is called.
     */
    public ParamHolder(final Provider          application,
                       final Provider          environment,
                       final ProviderHolder    schedulers,
                       final Provider          storage,
                       final Cache             cache,
                       final Monitor           monitor
    ) {
        kind = 3;
        this.source = application;
        this.name = environment;
        this.store = schedulers;
        this.provider = storage;
        this.tags =  cache;
        this.extra = monitor;
    }

    @Override
    public Object get() {
        // Resolves the providers again on every call, so each call builds a new ClientFactory. The
        // monitor slot is passed on as stored, with no get call.
        final Application application = (Application) ((Provider) source).get();
        final Environment environment = (Environment) ((Provider) name).get();
        final Scheduler scheduler = (Scheduler) ((Provider) store).get();
        final Storage  storage  = (Storage)  ((Provider)  this.provider).get();
        final Network  network  = (Network)  ((Provider)  tags).get();
        return new ClientFactory(application, scheduler, storage, network, (Monitor) (Provider) extra);
    }

    /**
     * Kind 4: extra becomes the package name plus its version, so "app.x" with version "1.2" gives
     * "app.x-1.2", or "app.x-missing" when the package info cannot be found. store starts as an
     * empty TreeMap, which keeps its keys sorted.
     */
    public ParamHolder(Context context, String persistenceFile) {
        kind = 4;
        // The application context is kept instead of the one passed in, so the holder does not
        // keep a shorter-lived context such as an Activity reachable.
        source = context.getApplicationContext();
        this.name = persistenceFile;
        this.store = new TreeMap();
        String packageName = context.getPackageName();

        try
        {
            PackageInfos packageInfos = PackageInfos.get(context);
            String        versionName = packageInfos.getPackageInfo(0, context.getPackageName()).versionName;
            packageName += "-" + versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            AppLog.error("Unable to get package version name for reporting", e);
            packageName = String.valueOf(packageName).concat("-missing");
        }
        extra = packageName;
    }

    /** Kind 0: the database again, under the name the item-DAO callers read (twin of source). */
    public Object database;

    /**
     * Kind 0 keeps the database in both source and database. It puts insertion adapters in name
     * and store and row adapters in provider, tags and extra.
     */
    public ParamHolder(RoomDatabase database) {
        kind = 0;
        source = database;
        this.database = database;
        name = new InsertionAdapter(database, 14);
        new InsertionAdapter(database, 15, false);
        store = new InsertionAdapter(database, 16, false);
        provider = new RowAdapter(database, 8);
        tags = new RowAdapter(database, 9);
        extra = new RowAdapter(database, 10);
    }

    /**
     * Only valid on a kind-2 holder. Tags are copied into a new LinkedHashMap only when non-empty,
     * so edits to the builder's tags do not touch this holder's map; with no tags, Defaults.EMPTY
     * stays in place. Headers come back as a new builder made from the stored Headers.
     */
    public RequestHandler newRequestBuilder()
    {
        final RequestHandler previous = new RequestHandler(false);
        previous.owner = Defaults.EMPTY;
        previous.client  = (HttpUrl)    source;
        previous.payload  = (String)     name;
        previous.buffer  = (RequestBody) provider;
        Map    tags2   = (Map) tags;
        previous.owner = (tags2.isEmpty()) ? previous.owner : new LinkedHashMap(tags2);
        previous.extra     = ((Headers) store).newBuilder();
        return previous;
    }

    /**
     * Throws IllegalStateException when the builder has no url. The header builder is built into
     * Headers, and the tags map is passed through MapUtils.toImmutableMap.
     */
    public ParamHolder(RequestHandler builder) {
        kind = 2;
        Intrinsics.checkNotNullParameter(builder, "builder");
        final HttpUrl u = (HttpUrl) builder.client;
        if (u != null ) {
            source = u;
            this.name  = (String) builder.payload;
            this.store = ((HeadersBuilder) builder.extra).build();
            this.provider = (RequestBody) builder.buffer;
            tags = MapUtils.toImmutableMap(((Map) builder.owner));
        } else {
            throw new IllegalStateException("url == null".toString());
        }
    }

    @Override
    public String toString() {
        // Kind 2 renders, for example, Request{method=GET, url=..., headers=[a:1, b:2],
        // tags={k=v}}, leaving out headers or tags when they are empty. Every other kind falls
        // back to Object.toString.
        switch (this.kind) {
            case 2:
                StringBuilder sb = new StringBuilder("Request{method=");
                sb.append((String) this.name);
                sb.append(", url=");
                sb.append((HttpUrl) this.source);
                Headers headers2 = (Headers) this.store;
                if (headers2.size() != 0) {
                    sb.append(", headers=[");
                    Iterator iterator = headers2.iterator();
                    int index2 = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index2 + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE. The ", "
                        // separator goes before every header except the first.
                        if (index2 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair pair = (Pair) next;
                        String name2 = (String) pair.getFirst();
                        String string = (String) pair.getSecond();
                        if (index2 > 0) {
                            sb.append(", ");
                        }
                        sb.append(name2);
                        sb.append(':');
                        sb.append(string);
                        index2 = nextIndex;
                    }
                    sb.append(']');
                }
                Map map = (Map) this.tags;
                if (!map.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(map);
                }
                String sb2 = sb.append('}').toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
                return sb2;
            default:
                return super.toString();
        }
    }

    /**
     * Takes views that were already looked up; none of them is checked for null. The
     * ConstraintLayout is kept only as root.
     */
    public ParamHolder(ConstraintLayout cl,
                TextView     lastLoginLabel,
                MaterialButton bntRemoveLogin,
                MaterialButton btnUpdateLogin,
                TextInputEditText txtMasterPassword,
                ImageView imgLastLoginProfile,
                TextView  lastLoginText
    ) {
        kind = 1;
        source = lastLoginLabel;
        name = bntRemoveLogin;
        this.store = btnUpdateLogin;
        this.provider = txtMasterPassword;
        this.passwordInput = txtMasterPassword;
        this.forgotPasswordText = lastLoginLabel;
        this.root = cl;
        this.tags =  imgLastLoginProfile;
        this.extra = lastLoginText;
    }

    // Login binding (kind 1) under the names LoginActivity and its handlers use: root is the
    // layout, passwordInput is provider, forgotPasswordText is source.
    public android.view.View root;
    public TextInputEditText passwordInput;
    public Object forgotPasswordText;

    /**
     * Inflates R.layout.activity_login into a kind-1 holder: tags the logo, source the forgot-password
     * link, extra the error text, provider the password field, store the login button, name the
     * fingerprint button.
     */
    public static ParamHolder inflate(android.view.LayoutInflater inflater) {
        // With no parent and false, the inflated view comes back detached.
        return new ParamHolder(inflater.inflate(com.lanlaria.passwordmanager.R.layout.activity_login, null, false));
    }

    /**
     * Each findViewById result is stored unchecked, so an id missing from the layout leaves that
     * slot null. source and forgotPasswordText end up holding one view, and so do provider and
     * passwordInput.
     */
    private ParamHolder(android.view.View root) {
        kind = 1;
        this.root = root;
        source = root.findViewById(com.lanlaria.passwordmanager.R.id.login_forgot_password);
        forgotPasswordText = source;
        name = root.findViewById(com.lanlaria.passwordmanager.R.id.login_fingerprint);
        store = root.findViewById(com.lanlaria.passwordmanager.R.id.login_button);
        passwordInput = root.findViewById(com.lanlaria.passwordmanager.R.id.login_password);
        provider = passwordInput;
        tags = root.findViewById(com.lanlaria.passwordmanager.R.id.login_logo);
        extra = root.findViewById(com.lanlaria.passwordmanager.R.id.login_error);
    }
}
