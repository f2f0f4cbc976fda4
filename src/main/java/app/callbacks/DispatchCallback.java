/*
 * Packs many unrelated callback interfaces into one class. Each constructor stores a kind number
 * and two or three captured objects, and each interface method casts first, second and, in one
 * form, third back to the types it needs. Five methods (b, j, then, onMenuItemClick and
 * onComplete) switch on kind and send any kind they don't list to their default branch; the other
 * methods ignore kind. The roles include reading and deleting stored events in SQLite, tab setup
 * and popup menus on the main screen, consent-form display, the sync settings summary,
 * remote-config fetch and real-time connection handling, and completion handlers for login,
 * password reset, review, search ads and splash registration. An instance built with objects of
 * the wrong types fails with a ClassCastException only when the callback fires.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;

import app.cloud.SyncProvider;
import app.handlers.AdViewLayoutListener;
import app.handlers.ItemTypeSwitchMap;
import app.handlers.ResetPasswordTask;
import app.handlers.StringListTypeToken;
import app.vault.model2.Account2;
import app.vault.model2.Tag;
import app.sync.SyncWorkScheduler;
import app.ui.TagLongClickListener;
import app.ui.TagMenuListener;
import app.util2.AppUtils;
import app.vault.model.ItemOverview;

import com.lanlaria.passwordmanager.AddItemActivity;
import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.ResetPasswordActivity;
import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.lanlaria.passwordmanager.SplashScreenActivity;
import com.lanlaria.passwordmanager.fragment.ChangeEmailFragment;
import com.lanlaria.passwordmanager.fragment.CustomIconFragment;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.gms.internal.ads.Qc;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.functions.FunctionsRegistrar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import androidx.appcompat.widget.PopupMenu;
import kotlin.jvm.internal.Intrinsics;
import crypto.CryptoUtils;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code first} and
 * {@code second} hold the captured values of the selected behaviour.
 */
public final class DispatchCallback implements
        com.google.android.gms.tasks.OnCompleteListener,
        PopupMenu.OnMenuItemClickListener,
        com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        X4.d_2,
        com.google.android.gms.tasks.Continuation,
        A5.a_2,
        m2.a_2,
        l2.h_2,
        com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        kotlin.jvm.functions.Function1,
        app.consent.ConsentInformation.OnConsentInfoUpdateSuccessListener,
        Preference.OnPreferenceChangeListener,
        Preference.SummaryProvider
{

    /**
     * Chooses the branch in b, j, then, onMenuItemClick and onComplete; the other callbacks never
     * read it, so for them only the captured objects matter.
     */
    public final int kind;
    /**
     * Each constructor fills this from a different parameter: the tag list holder, the activity in
     * the activity-and-dialog form, or the base argument. A method must match the constructor that
     * built the instance to read it correctly.
     */
    public final Object first;
    /**
     * Holds the activity in the four-argument form, the dialog in the activity-and-dialog form,
     * and the context argument in the three-argument form; onComplete reads it under the local
     * name c.
     */
    public final Object second;
    /** Kind 3 with four arguments (MainActivity's folder tags observer): the shared skip flag. */
    public Object third;

    /**
     * MainActivity's observer of the current folder's tags (kind 3): second is the activity, first
     * the tag list shared with the tab listener and the tab configuration, third the skip flag.
     */
    public DispatchCallback(Object activity, Object folderTags, Object skipNextClick, int k) {
        // Parameter order differs from field order: the activity goes to second and the tag list
        // to first, which is what invoke and onConfigureTab cast them back to. Only this
        // constructor sets third; every other form leaves it null.
        this.kind = k;
        this.second = activity;
        this.first = folderTags;
        this.third = skipNextClick;
    }

    /** Kind 3 (four-argument form): a new tag list for the current folder rebuilds the tabs and pages. */
    @Override
    public Object invoke(Object tags) {
        // Passes the Ref holders themselves rather than their current contents. Any change the
        // helper makes to element is therefore seen by other callbacks built over the same
        // holders, such as onConfigureTab reading folderTags.element.
        FolderTagsObserver.onFolderTags((MainActivity) second, (kotlin.jvm.internal.Ref.ObjectRef) first,
                (kotlin.jvm.internal.Ref.BooleanRef) third, (List) tags);
        // Function1 must return a value, and Unit.INSTANCE stands for no result.
        return kotlin.Unit.INSTANCE;
    }

    /** Kind 3 (ConsentManager): the consent information is up to date; load and show a form if one is required. */
    @Override
    public void onConsentInfoUpdateSuccess() {
        // Ignores kind. The three-argument constructor must have received the ConsentManager as
        // context and the completion listener as base.
        ConsentCallback.onInfoUpdated((app.ui.ConsentManager) second, (app.ui.ConsentGatheringCompleteListener) first);
    }

    /**
     * Stores the activity in first and the dialog in second. This matches the onComplete branches
     * that read an activity from first and a loading dialog from second.
     */
    public DispatchCallback(androidx.appcompat.app.AppCompatActivity sys, androidx.appcompat.app.AlertDialog b, int k) {
        this.kind = k;
        this.first = sys;
        this.second = b;
    }

    /**
     * Reverses the argument order: the first parameter becomes second and the last becomes first.
     * For example, onPreferenceChange expects a Context as the context argument and a BooleanRef
     * as base.
     */
    public DispatchCallback(Object context, int k, Object base) {
        this.kind = k;
        this.second = context;
        this.first = base;
    }

    /**
     * Ignores kind. Whether the change is accepted depends only on the settings helper, which
     * receives the context, the shared BooleanRef and the preference, but not newValue.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return SettingsActivity.SecurityRulesFragment.onFingerprintChanged(
                (Context) second, (kotlin.jvm.internal.Ref.BooleanRef) first, preference);
    }

    /**
     * Runs against the open database passed in as obj and returns the loaded events. It reads the
     * backend context's own priority first, then tops up from every other priority, and finally
     * merges each event's metadata rows into its payload. second must be the store and first the
     * backend context.
     */
    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        l2.j self = (l2.j) second;
        // limits.b is the total number of events requested for the whole call; each later query
        // asks only for the part still missing.
        l2.a_2 limits = self.E;
        e2.i_2 backendContext = (e2.i_2) first;

        // The context's own priority is queried first, with the full limit passed as the count.
        ArrayList<l2.b_2> events = self.g(db, backendContext, limits.b);

        // Walks the priorities in enum declaration order and skips the one already read above.
        for (b2.c_2 priority : b2.c_2.values()) {
            if (priority == backendContext.c) {
                continue;
            }
            // Computes the remaining budget. With limits.b of 100 and 40 events so far, the next
            // priority is asked for 60; once the total reaches the limit the loop stops without
            // another query.
            int numEventsToReturn = limits.b - events.size();
            if (numEventsToReturn <= 0) {
                break;
            }
            e2.i_2 priorityContext = backendContext.b(priority);
            ArrayList<l2.b_2> priorityEvents = self.g(db, priorityContext, numEventsToReturn);
            events.addAll(priorityEvents);
        }

        // Groups metadata rows by event id, so an event with several rows collects all of them in
        // one set.
        HashMap<Long, Set<l2.i_2>> eventIdsMap = new HashMap<>();
        // Builds the selection by appending the numeric ids directly. With events 3, 7 and 9 it
        // reads event_id IN (3,7,9); no quoting or selection arguments are used.
        StringBuilder idList = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            idList.append(events.get(i).a);
            // Puts a comma only between entries, never after the last one.
            if (i < events.size() - 1) {
                idList.append(',');
            }
        }
        idList.append(')');

        // Selects only the three columns read below, in the order that cursor indexes 0, 1 and 2
        // rely on.
        Cursor metadataCursor = db.query(
                "event_metadata",
                new String[]{"event_id", "name", "value"},
                idList.toString(),
                null,
                null,
                null,
                null
        );
        try {
            while (metadataCursor.moveToNext()) {
                long id = metadataCursor.getLong(0);
                // The first row for an id creates its set; later rows for the same id are added to
                // that set.
                Set<l2.i_2> eventMetadata = eventIdsMap.get(id);
                if (eventMetadata == null) {
                    eventMetadata = new HashSet<>();
                    eventIdsMap.put(id, eventMetadata);
                }
                eventMetadata.add(
                        new l2.i_2(
                                metadataCursor.getString(1),
                                metadataCursor.getString(2)
                        )
                );
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            metadataCursor.close();
        }

        // A ListIterator lets each event be replaced in place, keeping the order the queries
        // produced.
        ListIterator<l2.b_2> eventsIterator = events.listIterator();
        while (eventsIterator.hasNext()) {
            l2.b_2 event = eventsIterator.next();
            long eventId = event.a;
            // Events without metadata rows stay exactly as they were loaded.
            if (!eventIdsMap.containsKey(eventId)) {
                continue;
            }
            // eventBuilder is taken from the event's stored payload and receives each metadata
            // name and value in turn. The object it returns becomes the payload of a new l2.b_2
            // that keeps the event's id and its b value.
            A1.a_2 eventBuilder = event.c.c();
            Set<l2.i_2> metadatas = eventIdsMap.get(eventId);
            for (l2.i_2 metadata : metadatas) {
                eventBuilder.a(metadata.a, metadata.b);
            }
            e2.h_2 payload = eventBuilder.b();
            // set replaces the element last returned by next, so it must follow next with no add
            // or remove in between.
            eventsIterator.set(new l2.b_2(eventId, event.b, payload));
        }
        // Returns the same list built above, now holding the replaced entries.
        return events;
    }

    /**
     * Kind 11 deletes the given stored events with one statement. Any other kind reports each
     * entry of a string-to-count map to the store with the INVALID_PAYLOD code. Both branches
     * return null.
     */
    @Override
    public Object b() {
        Object result = null;
        switch (kind) {
            case 11:
                // second must be a k2.i_2 whose c field holds the store.
                l2.j self1 = (l2.j) ((k2.i_2) second).c;
                // getClass() throws NullPointerException on a null reference, so this line acts as
                // a null check on the store.
                self1.getClass();
                Iterable events = (Iterable) first;
                // An empty iterable skips the statement entirely, so no DELETE is built from an
                // empty id list.
                if (events.iterator().hasNext()) {
                    // The id list text comes from l2.j.u. The statement is compiled and executed
                    // directly, with no bound arguments.
                    String format = "DELETE FROM events WHERE _id in " + l2.j.u(events);
                    SQLiteDatabase db = self1.a();
                    SQLiteStatement statement = db.compileStatement(format);
                    statement.execute();
                }
                break;
            default:
                // In the default branch, second is the listener and first a map from key to count.
                k2.i_2 backendEventListener = (k2.i_2) second;
                backendEventListener.getClass();
                Map<String, Integer> failedEvents =
                        (Map<String, Integer>) first;
                Set<Map.Entry<String, Integer>> entries = failedEvents.entrySet();
                for (Map.Entry<String, Integer> entry : entries) {
                    // Unboxing with intValue throws NullPointerException for a null map value; a
                    // present value is widened from int to long before the call.
                    long reason = entry.getValue().intValue();
                    // Every entry is reported with the same code, spelled as the enum declares it.
                    h2.c_2 errorCode = h2.c_2.INVALID_PAYLOD;
                    String key = entry.getKey();
                    ((l2.j) backendEventListener.i).j(reason, errorCode, key);
                }
                break;
        }
        return result;
    }


    /**
     * Ignores kind. Builds the custom view for the tab at position from the tag at the same index
     * in folderTags.element, loads the tag's icon, and attaches a long-press popup menu for that
     * tag to the tab's root view.
     */
    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        MainActivity this$0 = (MainActivity) second;
        // These checks throw NullPointerException with the given names if the captured activity or
        // holder is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        kotlin.jvm.internal.Ref.ObjectRef folderTags = (kotlin.jvm.internal.Ref.ObjectRef) first;
        Intrinsics.checkNotNullParameter(folderTags, "$folderTags");

        // position must be a valid index into folderTags.element, otherwise each get below throws
        // IndexOutOfBoundsException.
        View view = LayoutInflater.from(this$0).inflate(R.layout.custom_tab_tag, null);
        String tagName = kotlin.text.StringsKt.trim((CharSequence) ((Tag) ((List) folderTags.element).get(position)).getName()).toString();
        // A name that is empty after trimming shows a dash instead; for example, a name of three
        // spaces appears as "-".
        if (tagName.length() == 0) {
            ((TextView) view.findViewById(R.id.customTextViewTag)).setText("-");
        } else {
            ((TextView) view.findViewById(R.id.customTextViewTag))
                    .setText(kotlin.text.StringsKt.trim((CharSequence) ((Tag) ((List) folderTags.element).get(position)).getName()).toString());
        }
        // Icon failures are printed and swallowed, so a tag with a missing or broken icon still
        // gets its text and menu.
        try {
            View findViewById = view.findViewById(R.id.imageView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.imageView)");
            ImageView imageView = (ImageView) findViewById;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            AppUtils.loadIconInto(imageView, context, ((Tag) ((List) folderTags.element).get(position)).getIcon());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The custom view is set before the tab's root view is read below.
        tab.setCustomView(view);
        androidx.fragment.app.FragmentManager s2 = this$0.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(s2, "supportFragmentManager");
        // tab.view is dereferenced here without a null check, so this point assumes
        // the tab view already exists.
        View rootView = tab.view.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "tab.view.rootView");
        // The menu captures the Tag object read now, so a later change to element doesn't change
        // which tag this tab's menu acts on.
        Tag tag = (Tag) ((List) folderTags.element).get(position);
        FirebaseAnalytics firebaseAnalytics = this$0.firebaseAnalytics;
        // Throws through Intrinsics.throwUninitializedPropertyAccessException when analytics has not been initialised, so the long press menu
        // is never wired without it.
        if (firebaseAnalytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        // The menu is anchored to the tab's root view. Its listener receives analytics, the tag,
        // the activity and the fragment manager.
        PopupMenu popup = new PopupMenu(this$0, rootView);
        popup.getMenuInflater().inflate(R.menu.tag_menu, popup.getMenu());
        TagMenuListener tagMenuListener = new TagMenuListener(firebaseAnalytics, tag, this$0, s2);
        popup.setOnMenuItemClickListener(tagMenuListener);
        // The popup is created once for each tab configuration and handed to the long-click
        // listener; only a long press on the tab opens it.
        rootView.setOnLongClickListener(new TagLongClickListener(tag, popup));
    }

    /**
     * Ignores kind. Calls second, then first, with the same manager; if the second-held listener
     * throws, the first-held one is never called.
     */
    @Override
    public void d(A5.b_2 manager) {
        ((A5.a_2) second).d(manager);
        ((A5.a_2) first).d(manager);
    }

    /**
     * Ignores kind. Shows the loaded form at once on the captured activity, with the captured
     * listener receiving the dismissal.
     */
    @Override
    public void onConsentFormLoadSuccess(com.google.android.ump.ConsentForm p0) {
        Activity activity = (Activity) second;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        com.google.android.ump.ConsentForm.OnConsentFormDismissedListener listener = (com.google.android.ump.ConsentForm.OnConsentFormDismissedListener) first;
        Intrinsics.checkNotNullParameter(listener, "$onConsentFormDismissedListener");

        p0.show(activity, listener);
    }

    /**
     * Ignores both kind and the preference passed in. Builds the summary from which cloud account
     * keys exist in the captured preferences, in a fixed order. For example, with the Dropbox
     * credential and the Azure account info stored, it reads "Dropbox, Azure".
     */
    @Override
    public CharSequence provideSummary(Preference p0) {
        ArrayList<String> circuit = new ArrayList<>();
        SharedPreferences prefs = (SharedPreferences) second;
        // Only the presence of a stored string counts; its value is never read.
        if (prefs.getString("DROPBOX_credential", null) != null) {
            circuit.add("Dropbox");
        }
        if (prefs.getString("GOOGLE_DRIVE_account_info", null) != null) {
            circuit.add("Google Drive");
        }
        if (prefs.getString("AZURE_account_info", null) != null) {
            circuit.add("Azure");
        }

        CharSequence summary;
        if (circuit.size() > 0) {
            // Joins with ", " and no prefix or suffix. A limit of -1 means no limit, so the "..."
            // truncation text never appears.
            summary = kotlin.collections.CollectionsKt.joinToString(circuit, ", ", "", "", -1, "...", null);
        } else {
            // With no accounts, the text comes from the resources of the fragment held in first.
            // Fragment resources need the fragment to be attached when the summary is requested.
            summary = ((SettingsActivity.MainSettingsFragment) first).getResources()
                    .getString(R.string.settings_sync_disabled);
        }
        return summary;
    }

    /**
     * Component factory chosen by kind. Kind 5 builds a U5.a_2 from second and a value derived
     * from the request's Context. Kind 10 wraps another factory's call in a named trace section.
     * Any other kind passes both captured containers and the request to FunctionsRegistrar.a.
     */
    @Override
    public Object j(u1.e_2 request) {
        switch (kind) {
            case 5:
                // Casts whatever the request returns for Context.class, so the request must be
                // able to supply a Context.
                Context context = (Context) request.a(Context.class);
                String firebaseRemoteConfigFetchCall = ((A4.l_2) first).e(context);
                return new U5.a_2((String) second, firebaseRemoteConfigFetchCall);

            case 10:
                String name = (String) second;
                X4.b_2 componentDiscoveryService = (X4.b_2) first;
                try {
                    // beginSection and endSection must pair on the same thread. The finally block
                    // ends the section even when the wrapped call throws, and the value is
                    // returned after the section closes.
                    Trace.beginSection(name);
                    return componentDiscoveryService.f.j(request);
                } finally {
                    Trace.endSection();
                }

            default:
                X4.n_2 app = (X4.n_2) second;
                X4.n_2 container = (X4.n_2) first;
                return FunctionsRegistrar.a(app, container, request);
        }
    }

    /**
     * Continuation for four kinds. Kind 6 records a fetch outcome and returns the task unchanged.
     * Kind 7 chains a call with a zero argument. Kind 8 handles one real-time connection attempt.
     * The default kind returns a value taken from owner.c.
     */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        Object sys = null;
        switch (kind) {
            case 6:
                W5.j fetcher = (W5.j) second;
                Date firebaseRemoteConfigFetchCall = (Date) first;
                fetcher.getClass();

                // A successful fetch stores status -1 together with the millis of the captured
                // Date, not the time the task finished.
                if (task.isSuccessful()) {
                    W5.m_2 metadataClient = fetcher.g;
                    // Both values go in one editor while holding the lock on metadataClient.b, so
                    // other code locking the same object can't interleave between them. apply
                    // writes asynchronously.
                    synchronized (metadataClient.b) {
                        metadataClient.a
                                .edit()
                                .putInt("last_fetch_status", -1)
                                .putLong(
                                        "last_fetch_time_in_millis",
                                        firebaseRemoteConfigFetchCall.getTime()
                                )
                                .apply();
                    }
                } else {
                    Exception exception = task.getException();
                    // A failed task that carries no exception records nothing.
                    if (exception != null) {
                        // A throttle exception calls g on the metadata holder; every other
                        // exception calls f.
                        if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                            fetcher.g.g();
                        } else {
                            fetcher.g.f();
                        }
                    }
                }
                sys = task;
                break;

            case 7:
                HashMap firebaseRemoteConfigFetchCall2 = (HashMap) (Map) first;
                // first must actually be a HashMap; a Map of any other class fails this cast.
                sys = ((W5.j) second).b(task, 0L, firebaseRemoteConfigFetchCall2);
                break;

            case 8:
                W5.o_2 realtimeClient = (W5.o_2) second;
                s3.g_2 jsonException = (s3.g_2) first;
                realtimeClient.getClass();
                HttpURLConnection httpURLConnection = null;
                Integer num = null;
                try {
                    // first holds the result of opening the connection. A failure there becomes an
                    // IOException, so it takes the same logged retry path as any other connection
                    // error.
                    if (!jsonException.j()) {
                        Exception exception = jsonException.g();
                        throw new IOException(exception);
                    }
                    // i(true) here and i(false) in finally bracket the attempt on every path that
                    // gets this far.
                    realtimeClient.i(true);
                    httpURLConnection =
                            (HttpURLConnection) jsonException.h();
                    // num stays null until a response code is read. A null num in finally marks
                    // the attempt as a backoff case.
                    int responseCode = httpURLConnection.getResponseCode();
                    num = responseCode;
                    // Only status 200 sets c to 8 under the client's lock and starts reading the
                    // stream. Other codes go straight to finally with num already set.
                    if (responseCode == 200) {
                        synchronized (realtimeClient) {
                            realtimeClient.c = 8;
                        }
                        realtimeClient.o.e(0, W5.m_2.f);
                        realtimeClient.k(httpURLConnection).c();
                    }
                } catch (IOException iOException2) {
                    // The IOException is logged and not rethrown, so the continuation still
                    // completes normally.
                    Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            iOException2
                    );
                } finally {
                    W5.o_2.b(httpURLConnection);
                    realtimeClient.i(false);
                    // Backoff applies when no code was read, or when W5.o_2.d returns true for the
                    // code read.
                    boolean isRealtimeBackoffError = num == null || W5.o_2.d(num);
                    if (isRealtimeBackoffError) {
                        realtimeClient.n.getClass();
                        long now = System.currentTimeMillis();
                        // Records the current wall-clock time through l before the retry below.
                        realtimeClient.l(new Date(now));
                    }
                    // Backoff cases and 200 go to h. Any other code goes to the error branch
                    // instead.
                    if (isRealtimeBackoffError || num == 200) {
                        realtimeClient.h();
                    } else {
                        String fetchTaskException = String.format(
                                "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                num
                        );
                        // For 403 the message is replaced by the string W5.o_2.f returns for the
                        // error stream. httpURLConnection is non-null here, because num can only
                        // be set after the connection was assigned.
                        if (num == 403) {
                            fetchTaskException = W5.o_2.f(httpURLConnection.getErrorStream());
                        }
                        FirebaseRemoteConfigServerException
                                exception = new FirebaseRemoteConfigServerException(
                                fetchTaskException,
                                num,
                                0
                        );
                        realtimeClient.g();
                    }
                }
                // Every path that finishes normally returns N4.b_2.p(null), whatever the
                // connection outcome was.
                sys = N4.b_2.p(null);
                break;

            default:
                // The getClass() calls serve as null checks on both captured objects. dependency
                // is only checked; the result comes from owner.c.
                u5.b_2 owner = (u5.b_2) second;
                owner.getClass();
                u5.f_2 dependency = (u5.f_2) first;
                dependency.getClass();
                sys = owner.c.a();
                break;
        }
        return sys;
    }

    /**
     * Kind 1 defers to the icon fragment and returns its answer. Every other kind handles the
     * popup for one item in the list: each action first logs an analytics event, then confirms a
     * delete, opens the editor, or copies a field, and returns true.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        boolean onOptionMenuItemClicked;
        switch (kind) {
            case 1:
                onOptionMenuItemClicked = CustomIconFragment.onOptionMenuItemClicked(
                        (CustomIconFragment) second,
                        (Context) first,
                        menuItem
                );
                break;

            default:
                TagItemsFragment sys = (TagItemsFragment) second;
                Intrinsics.checkNotNullParameter(sys, "this$0");
                ItemOverview post = (ItemOverview) first;
                Intrinsics.checkNotNullParameter(post, "$itemOverview");
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                int itemId = menuItem.getItemId();
                // prefs holds post.id, the item id passed to the editor and to the copy helper.
                String prefs = post.id;
                switch (itemId) {
                    // Delete only asks for confirmation here. Removal is left to
                    // DialogActionListener with kind 2 when the positive button is pressed.
                    case R.id.delete_item:
                        FirebaseAnalytics firebaseAnalytics =
                                sys.firebaseAnalytics;
                        // Missing analytics or context throws before anything is shown, so every
                        // action needs both of the fragment's late-initialised fields set.
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent(
                                    "qa_delete_item_main_view",
                                    null
                            );
                            Context context = sys.mContext;
                            if (context != null) {
                                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(
                                        context
                                );
                                alertDialog.setMessage(R.string.remove_item);
                                String str = post.name;
                                // An item with no name gets a dash as the dialog title.
                                if (str == null) {
                                    str = "-";
                                }
                                alertDialog.setTitle(str);
                                DialogActionListener dialogActionListener =
                                        new DialogActionListener(
                                        sys,
                                        2,
                                        post
                                );
                                alertDialog.setPositiveButton(R.string.delete, dialogActionListener);
                                alertDialog.setNegativeButton(R.string.cancel, new DialogClickListener(9));
                                alertDialog.show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        onOptionMenuItemClicked = true;
                        break;
                    // This entry opens AddItemActivity with the item's folder and id, and logs an
                    // edit event.
                    case R.id.share_item:
                        FirebaseAnalytics firebaseAnalytics2 =
                                sys.firebaseAnalytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent(
                                    "qa_edit_item_main_view",
                                    null
                            );
                            Context context2 = sys.mContext;
                            if (context2 != null) {
                                Intent intent = new Intent(
                                        context2,
                                        AddItemActivity.class
                                );
                                intent.putExtra("folder_id", post.folderId);
                                intent.putExtra("item_id", prefs);
                                sys.startActivity(intent);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        onOptionMenuItemClicked = true;
                        break;
                    case R.id.store_copy_item_main_view:
                        FirebaseAnalytics firebaseAnalytics3 =
                                sys.firebaseAnalytics;
                        if (firebaseAnalytics3 != null) {
                            firebaseAnalytics3.logEvent(
                                    "qa_copy_clb_username_main_view",
                                    null
                            );
                            // loadItems receives the item id and the field name "username"; the
                            // toast appears right after the call returns.
                            TagItemsFragment.loadItems(sys, prefs, "username");
                            Context context3 = sys.mContext;
                            if (context3 != null) {
                                Toast.makeText(
                                        context3,
                                        sys.getString(R.string.username_copied),
                                        Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        onOptionMenuItemClicked = true;
                        break;
                    case R.id.store_copy_password_item_main_view:
                        FirebaseAnalytics firebaseAnalytics4 =
                                sys.firebaseAnalytics;
                        if (firebaseAnalytics4 != null) {
                            firebaseAnalytics4.logEvent(
                                    "qa_copy_clb_password_main_view",
                                    null
                            );
                            // Same flow as the username copy, with the field name "password" and
                            // its own event and message.
                            TagItemsFragment.loadItems(sys, prefs, "password");
                            Context context4 = sys.mContext;
                            if (context4 != null) {
                                Toast.makeText(
                                        context4,
                                        sys.getString(R.string.password_copied),
                                        Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        onOptionMenuItemClicked = true;
                        break;
                    case R.id.store_copy_note_item_main_view:
                        FirebaseAnalytics firebaseAnalytics5 =
                                sys.firebaseAnalytics;
                        if (firebaseAnalytics5 != null) {
                            firebaseAnalytics5.logEvent(
                                    "qa_copy_clb_note_main_view",
                                    null
                            );
                            // Same flow again, for the field name "note".
                            TagItemsFragment.loadItems(sys, prefs, "note");
                            Context context5 = sys.mContext;
                            if (context5 != null) {
                                Toast.makeText(
                                        context5,
                                        sys.getString(R.string.note_copied),
                                        Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        onOptionMenuItemClicked = true;
                        break;
                    case R.id.store_copy_url_item_main_view:
                        FirebaseAnalytics firebaseAnalytics6 =
                                sys.firebaseAnalytics;
                        if (firebaseAnalytics6 != null) {
                            firebaseAnalytics6.logEvent(
                                    "qa_copy_clb_url_main_view",
                                    null
                            );
                            // Same flow again, for the field name "url".
                            TagItemsFragment.loadItems(sys, prefs, "url");
                            Context context6 = sys.mContext;
                            if (context6 != null) {
                                Toast.makeText(
                                        context6,
                                        sys.getString(R.string.url_copied),
                                        Toast.LENGTH_SHORT
                                ).show();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                        onOptionMenuItemClicked = true;
                        break;
                    // Unknown menu ids are still reported as handled.
                    default:
                        onOptionMenuItemClicked = true;
                        break;
                }
                break;
        }
        return onOptionMenuItemClicked;
    }

    /**
     * Completion listener shared by several screens. Each branch reads an activity or fragment
     * from first (local context) and a dialog or other object from second (local c). The default
     * branch covers the splash screen and any kind not listed.
     */
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        Object context = first;
        Object c = second;
        switch (kind) {
            case 0:
                ChangeEmailFragment.onTaskCompleted(
                        (androidx.appcompat.app.AlertDialog) (Dialog) c,
                        (ChangeEmailFragment) context,
                        task
                );
                break;
            case 14:
                int i = LoginActivity.flagNone;
                LoginActivity this$0 = (LoginActivity) context;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Dialog loadingDialog = (Dialog) c;
                Intrinsics.checkNotNullParameter(loadingDialog, "$loadingDialog");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // The task result is stored as request_id, with the current date as
                    // request_date, before the reset screen is opened.
                    String str = (String) task.getResult();
                    SharedPreferences encryptedPrefs = this$0.encryptedPrefs;
                    if (encryptedPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                        throw null;
                    }
                    SharedPreferences.Editor editor = encryptedPrefs.edit();
                    editor.putString("request_id", str);
                    editor.putLong("request_date", d3.f_2.g(new Date()));
                    editor.apply();
                    Intent intent =
                            new Intent(this$0.getApplicationContext(), ResetPasswordActivity.class);
                    // Dismisses only while the dialog is still showing, on both the success and
                    // failure paths.
                    if (((androidx.appcompat.app.AlertDialog) loadingDialog).isShowing()) {
                        loadingDialog.dismiss();
                    }
                    this$0.startActivity(intent);
                } else {
                    if (((androidx.appcompat.app.AlertDialog) loadingDialog).isShowing()) {
                        loadingDialog.dismiss();
                    }
                    LoginActivity loginContext = this$0.mContext;
                    if (loginContext != null) {
                        Toast.makeText(loginContext, 2131886551, Toast.LENGTH_LONG)
                                .show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                }
                break;
            case 15:
                V5.c_2 remoteConfig = (V5.c_2) c;
                Intrinsics.checkNotNullParameter(remoteConfig, "$remoteConfig");
                LoginActivity loginActivity = (LoginActivity) context;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    try {
                        W5.k_2 settings = remoteConfig.f;
                        W5.e_2 activeConfig = settings.c;
                        // active value first, then the default value
                        String fpList = W5.k_2.d(activeConfig, "fp_list");
                        // If the active config has fp_list, settings.b is called with the active
                        // config's c(). Otherwise the defaults are tried, and if they also lack
                        // it, W5.k_2.e is called and an empty string is used.
                        if (fpList != null) {
                            settings.b("fp_list", activeConfig.c());
                        } else {
                            fpList = W5.k_2.d(settings.d, "fp_list");
                            if (fpList == null) {
                                W5.k_2.e("fp_list", "String");
                                fpList = "";
                            }
                        }
                        Log.d("RemoteConfigGG", "onCreate: ".concat(fpList));
                        // Parses the value as a list of strings. Gson returns null for an empty
                        // string, so contains then throws, and the catch below prints the
                        // exception and moves on.
                        List fpListArray = (List) new Gson()
                                .fromJson(fpList, new StringListTypeToken().getType());
                        Account2 mAccount = loginActivity.authState;
                        if (mAccount == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                            throw null;
                        }
                        // Fingerprint login is switched on only when the account id appears in the
                        // list; this branch never switches it off.
                        if (fpListArray.contains(mAccount.getAccountId())) {
                            SharedPreferences sharedPreferences =
                                    loginActivity.pref;
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().putBoolean("fingerprintAuth", true).apply();
                                loginActivity.updateFingerprintButton();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pref");
                                throw null;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 16:
                int j = MainActivity.flagNone;
                com.google.android.play.core.review.ReviewManager manager = (com.google.android.play.core.review.ReviewManager) c;
                Intrinsics.checkNotNullParameter(manager, "$manager");
                MainActivity this$02 = (MainActivity) context;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                com.google.android.gms.tasks.Task pendingTask2;
                Intrinsics.checkNotNullParameter(task, "task");
                // A successful request launches the review flow, whose completion goes to
                // ReviewCompleteListener with kind 26. A failed request only logs
                // native_rating_error.
                if (task.isSuccessful()) {
                    com.google.android.play.core.review.ReviewInfo reviewInfo = (com.google.android.play.core.review.ReviewInfo) task.getResult();
                    pendingTask2 = manager.launchReviewFlow(this$02, reviewInfo);
                    Intrinsics.checkNotNullExpressionValue(pendingTask2, "manager.launchReviewFlow(this, reviewInfo)");
                    pendingTask2.addOnCompleteListener(new ReviewCompleteListener(this$02, 26));
                } else {
                    FirebaseAnalytics firebaseAnalytics =
                            this$02.firebaseAnalytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("native_rating_error", null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                }
                break;
            case 18:
                int k = ResetPasswordActivity.flagNone;
                ResetPasswordActivity this$03 = (ResetPasswordActivity) context;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Dialog dialog = (Dialog) c;
                Intrinsics.checkNotNullParameter(dialog, "$loadingDialog");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    String str = (String) task.getResult();
                    // Restore mode hands the work to WorkManager. Otherwise a coroutine on the
                    // activity's lifecycle scope continues with the task result and the dialog.
                    if (this$03.isRestore) {
                        HashMap inputData = new HashMap<>();
                        // The password and the result are each added only when non-null, encrypted
                        // through CryptoUtils.encryptForWork before they go into the work input.
                        inputData.put("is_restore", Boolean.TRUE);
                        String password = this$03.password;
                        if (password != null) {
                            inputData.put("password", CryptoUtils.encryptForWork(this$03, password));
                        }
                        if (str != null) {
                            inputData.put("encryption_key", CryptoUtils.encryptForWork(this$03, str));
                        }
                        androidx.work.OneTimeWorkRequest workRequest;
                        SyncProvider syncProvider = this$03.syncProvider;
                        // A null provider maps to -1 and gives a null request, which Intrinsics.checkNotNull
                        // rejects below.
                        switch (syncProvider == null ? -1 : ItemTypeSwitchMap.$SwitchMap$app$vault$model2$ItemType[syncProvider.ordinal()]) {
                            // Every provider case builds the same Data from inputData; only the
                            // request factory differs.
                            case 1: {
                                androidx.work.Data data =
                                        new androidx.work.Data(inputData);
                                androidx.work.Data.toByteArrayInternal(data);
                                workRequest = SyncWorkScheduler.requestForFirstProvider(data);
                                break;
                            }
                            case 2: {
                                androidx.work.Data data =
                                        new androidx.work.Data(inputData);
                                androidx.work.Data.toByteArrayInternal(data);
                                workRequest = SyncWorkScheduler.requestForSecondProvider(data);
                                break;
                            }
                            case 3: {
                                androidx.work.Data data =
                                        new androidx.work.Data(inputData);
                                androidx.work.Data.toByteArrayInternal(data);
                                workRequest = SyncWorkScheduler.requestForThirdProvider(data);
                                break;
                            }
                            default:
                                workRequest = null;
                                break;
                        }
                        ResetPasswordActivity resetPasswordActivity = this$03.mContext;
                        if (resetPasswordActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        androidx.work.WorkManager manager2 = androidx.work.WorkManager.getInstance(resetPasswordActivity);
                        // checkNotNull throws here when no provider case matched, before anything
                        // is observed or enqueued.
                        Intrinsics.checkNotNull(workRequest);
                        androidx.lifecycle.LiveData workQuery =
                                manager2.getWorkInfoByIdLiveData(workRequest.getId());
                        // The observer is registered before the work is enqueued and is tied to
                        // the activity's lifecycle, so LiveData drops it when the activity is
                        // destroyed.
                        ResultObserver resultObserver = new ResultObserver(this$03, 4, (androidx.appcompat.app.AlertDialog) dialog);
                        workQuery.observe(this$03, new DelegatingObserver(19, resultObserver));
                        ResetPasswordActivity resetPasswordActivity2 = this$03.mContext;
                        if (resetPasswordActivity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(resetPasswordActivity2);
                        SyncProvider syncProvider2 = this$03.syncProvider;
                        Intrinsics.checkNotNull(syncProvider2);
                        // The provider's enum name is the unique work name. REPLACE cancels and
                        // deletes any unfinished work under that name before this request runs.
                        workManager.enqueueUniqueWork(syncProvider2.name(), androidx.work.ExistingWorkPolicy.REPLACE, workRequest);
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this$03), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetPasswordTask(this$03, str, (androidx.appcompat.app.AlertDialog) dialog));
                    }
                } else {
                    // On failure the loading dialog closes and an invalid-data toast appears; no
                    // work or coroutine starts.
                    dialog.dismiss();
                    ResetPasswordActivity resetPasswordActivity = this$03.mContext;
                    if (resetPasswordActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    Toast.makeText(resetPasswordActivity, R.string.error_invalid_data, Toast.LENGTH_LONG).show();
                }
                break;
            case 19:
                com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig2 = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) c;
                Intrinsics.checkNotNullParameter(remoteConfig2, "$remoteConfig");
                SearchActivity this$04 = (SearchActivity) context;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                if (task.isSuccessful()) {
                    // active value first, then the default value; a value matching neither pattern is reported
                    boolean showAd = remoteConfig2.getBoolean("showAdOnSearch");
                    if (showAd) {
                        int l = SearchActivity.flagNone;
                        // The AdView is kept on the activity and added to the binding's container
                        // before the layout listener is attached, so the listener sees a container
                        // that already holds it.
                        com.google.android.gms.ads.AdView adView = this$04.adView = new com.google.android.gms.ads.AdView(this$04);
                        Qc qc = this$04.binding;
                        if (qc != null) {
                            ((FrameLayout) qc.q).addView(adView);
                            Qc qc2 = this$04.binding;
                            if (qc2 != null) {
                                ((FrameLayout) qc2.q).getViewTreeObserver().addOnGlobalLayoutListener(new AdViewLayoutListener(this$04, 3));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            default:
                boolean isSuccessful = task.isSuccessful();
                // In this branch second is the splash activity and first the account, the reverse
                // of the slots the login branches use.
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) c;
                // Success marks the key as sent and clears any earlier failure flag; failure only
                // sets that flag.
                if (isSuccessful) {
                    SharedPreferences sharedPreferences = splashScreenActivity.prefs;
                    if (sharedPreferences != null) {
                        sharedPreferences.edit()
                                .putBoolean("key_sent_to_server", true)
                                .remove("email_registration_failed")
                                .apply();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                } else {
                    SharedPreferences sharedPreferences2 = splashScreenActivity.prefs;
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putBoolean("email_registration_failed", true).apply();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                }
                // Runs after either outcome, so a failed registration still lets the account
                // continue through the splash screen.
                SplashScreenActivity.proceedWithAccount(splashScreenActivity, (Account2) context);
                break;
        }
    }
}
