/*
 * One class plays many unrelated callback roles. The integer kind chooses the role and target
 * holds the object that role acts on. Most methods cast target to the type their role expects, so
 * calling a method meant for another kind fails with ClassCastException. The constructors set kind
 * and target together: for example, kind 13 holds a migration map, 28 a ContentInfo.Builder and 29
 * a finished ContentInfo. The roles cover content-info access, profile-installer result logging,
 * window insets, drawer menu selection, migration registration, trace conversion to a proto, ad
 * results, icon selection and sync progress. The companion adds an ad install entry point and a
 * scene-transition factory.
 */
package app.wrapper

import app.ads.AdResponse
import app.ads.BackgroundTask
import app.ads.client.AdsConfig
import app.ads.util.AdExecutors
import app.callbacks.IconListFragment
import app.callbacks.IconPickerFragment
import app.common.Callback
import app.compat.ActivityOptionsSupport
import app.compat.Api24Tracker
import app.coordinator.ChildLayoutParams
import app.db.SchemaMigration
import app.graphics.InsetValues
import app.handlers.DrawerMenuListener
import app.legacy.LegacyTracker
import app.menu.MenuCallback
import app.menu.MenuModel
import app.perf.metrics.CounterEntry
import app.perf.proto.TraceMetricMessage
import app.perf.session.SessionEntry
import app.platform.ContentInfoApi
import app.pool.ValuePair
import app.profile.InstallResultListener
import app.progress.AzureProgressUpdate
import app.progress.DropboxProgressUpdate
import app.progress.GoogleDriveProgressUpdate
import app.sync.SyncStatus
import app.vault.model.Icon
import app.view.ContentInfoBuilderImpl
import app.view.ContentInfoSource
import app.view.ContentInfoWrapper
import app.view.InsetsListener
import app.view.ViewSupport
import app.view.WindowInsetsWrapper
import app.widget.InsetsFrameLayout
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver
import com.lanlaria.passwordmanager.MainActivity
import com.lanlaria.passwordmanager.fragment.DropboxFragment
import com.lanlaria.passwordmanager.worker.sync.SyncWithAzureWorker
import com.lanlaria.passwordmanager.worker.sync.SyncWithDropboxWorker
import com.lanlaria.passwordmanager.worker.sync.SyncWithGoogleDriveWorker
import com.google.android.gms.internal.ads.C4_2
import com.google.android.gms.internal.ads.Eb
import com.google.android.gms.internal.ads.I7
import com.google.android.gms.internal.ads.Ox
import com.google.android.gms.internal.ads.j7_2
import com.google.android.gms.internal.ads.ly
import com.google.android.gms.internal.ads.mD
import com.google.android.gms.internal.ads.qj
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.metrics.Trace
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class IconSelectionCallback : Callback, InstallResultListener, Ox, InsetsListener, MenuCallback,
    ContentInfoSource, ContentInfoBuilderImpl {

    /**
     * onApplyWindowInsets (12 or other), onIconSelected (3 or other), reportProgress (7, 8 or
     * other) and toString (29) branch on this value; the kind-only constructor also uses it to
     * choose the type of target.
     */
    @JvmField
    val kind: Int

    /**
     * Its runtime type must match the cast in whichever method is called on this instance.
     */
    @JvmField
    var target: Any? = null

    /**
     * The enabled flag is not stored, and target stays null.
     */
    constructor(kind: Int, enabled: Boolean) {
        this.kind = kind
    }

    /**
     * The same object is stored in both target and value.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = target
    }

    /** The target again, under the name the tag picker's checkbox listener reads (ActionClickListener kind 5). */
    @JvmField
    var value: Any? = null

    /**
     * Kind 13 gets a LinkedHashMap for addMigrations. Kind 16 gets Api24Tracker on API 24 and
     * later, and LegacyTracker(4) below that. Every other kind gets a HashSet, which snapshot
     * reads.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> target = LinkedHashMap<Any?, Any?>()
            16 -> target = if (Build.VERSION.SDK_INT >= 24) {
                Api24Tracker()
            } else {
                LegacyTracker(4)
            }
            else -> target = HashSet<Any?>()
        }
    }

    /**
     * getClip, getFlags, getSource, getWrapped and toString read the ContentInfo held here.
     */
    constructor(info: ContentInfo) {
        kind = 29
        target = info
    }

    /**
     * setLinkUri, setFlags and setExtras change the builder held here, and build finishes it.
     */
    constructor(data: ClipData, source: Int) {
        kind = 28
        target = ContentInfoApi.createBuilder(data, source)
    }

    override fun getClip(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun build(): ContentInfoWrapper {
        // The built ContentInfo goes into a new kind-29 instance inside the wrapper; this instance
        // keeps kind 28.
        return ContentInfoWrapper(IconSelectionCallback((target as ContentInfo.Builder).build()))
    }

    /**
     * Each profile-installer code is mapped to its name for logging; code 9 and any unknown code
     * log an empty message. Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so
     * data must then be a Throwable or null. Other codes log at debug level and ignore data. For
     * example, code 7 logs an error "RESULT_IO_EXCEPTION" with the throwable. In every case the
     * code is passed on to the ProfileInstallReceiver held in target.
     */
    override fun onResult(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun getFlags(): Int {
        return (target as ContentInfo).flags
    }

    /**
     * Kind 12 expects a CoordinatorLayout in target; any other kind expects an InsetsFrameLayout
     * that is also a NavigationView.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        return when (kind) {
            12 -> {
                val layout = target as CoordinatorLayout
                // Insets equal to the stored ones cause no change and no new layout pass.
                if (!Objects.equals(layout.mLastInsets, insets)) {
                    layout.mLastInsets = insets
                    // A status-bar background is drawn only for a positive top inset. For example,
                    // a top inset of 0 with no background drawable sets willNotDraw to true.
                    val drawBackground = insets.getSystemWindowInsetTop() > 0
                    layout.mDrawStatusBarBackground = drawBackground
                    layout.setWillNotDraw(!drawBackground && layout.background == null)
                    val impl = insets.impl
                    if (!impl.isConsumed()) {
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            val viewMap: WeakHashMap<*, *> = ViewSupport.viewMap
                            if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null
                                && impl.isConsumed()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                // This branch returns the insets without consuming them.
                insets
            }
            else -> {
                val layout = target as InsetsFrameLayout
                // One Rect is created on first use and reused on later calls.
                if (layout.insetsRect == null) {
                    layout.insetsRect = Rect()
                }
                layout.insetsRect!!.set(
                    insets.getSystemWindowInsetLeft(),
                    insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(),
                    insets.getSystemWindowInsetBottom()
                )
                val presenter = (layout as NavigationView).presenter
                val top = insets.getSystemWindowInsetTop()
                // The menu's top padding is recomputed only when the top inset changes. It is 0
                // when a header child exists or the menu is not behind the status bar. For
                // example, with no header, behindStatusBar true and a top inset of 63, the top
                // padding becomes 63.
                if (presenter.paddingTopDefault != top) {
                    presenter.paddingTopDefault = top
                    val topPadding =
                        if (presenter.headerLayout.childCount > 0 || !presenter.behindStatusBar) 0 else presenter.paddingTopDefault
                    val menuView = presenter.menuView
                    menuView.setPadding(0, topPadding, 0, menuView.paddingBottom)
                }
                val menuView = presenter.menuView
                // The bottom padding follows the bottom inset on every call.
                menuView.setPadding(0, menuView.paddingTop, 0, insets.getSystemWindowInsetBottom())
                // The header receives the insets before they are consumed below.
                ViewSupport.dispatchApplyWindowInsets(presenter.headerLayout, insets)
                val impl = insets.impl
                // Drawing is skipped when every system-window inset is zero or when no inset
                // foreground is set.
                layout.setWillNotDraw(impl.getSystemWindowInsets() == InsetValues.NONE || layout.insetForeground == null)
                layout.postInvalidateOnAnimation()
                impl.consumeSystemWindowInsets()
            }
        }
    }

    override fun getWrapped(): ContentInfo {
        return target as ContentInfo
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Target must be a qj and result must be an AdResponse. The response is wrapped with 28 in a
     * C4_2 and passed to u1 while synchronized on target, the same lock that u takes, so calls to
     * both methods are serialized on it.
     */
    override fun i(result: Any?) {
        val sink: mD = target as qj
        val response = result as AdResponse
        synchronized(sink) {
            sink.u1(C4_2(response, 28))
        }
    }

    override fun getSource(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Returns false when the NavigationView has no listener. Otherwise the listener must be
     * MainActivity. The drawer is found by a fixed view id, and a DrawerMenuListener carrying the
     * item is added between two closeDrawers calls.
     */
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (target as NavigationView).listener
        val handled: Boolean
        if (listener != null) {
            val activity = listener as MainActivity
            val layout = activity.findViewById<View>(2131296496) as DrawerLayout
            layout.closeDrawers()
            layout.addDrawerListener(DrawerMenuListener(item, activity, layout))
            layout.closeDrawers()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(target as ContentInfo.Builder, flags)
    }

    /**
     * Target maps each start version to a TreeMap keyed by end version. For example, migrations
     * 1→2 and 1→3 give {1: {2: m12, 3: m13}}. Adding another 1→2 replaces m12 and logs a warning.
     */
    @Suppress("UNCHECKED_CAST")
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val byStart = target as LinkedHashMap<Int, Any?>
            var entry = byStart[start]
            if (entry == null) {
                entry = TreeMap<Int, SchemaMigration>()
                byStart[start] = entry
            }
            val byEnd = entry as TreeMap<Int, SchemaMigration>
            val end = migration.endVersion
            if (byEnd.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + byEnd[end] + " with " + migration)
            }
            byEnd[end] = migration
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildTraceMetric(): TraceMetricMessage {
        val builder = TraceMetricMessage.newBuilder()
        builder.setName((target as Trace).name)
        builder.setClientStartTimeUs((target as Trace).startTime.wallClockMicros)
        val trace = target as Trace
        builder.setDurationUs(trace.startTime.getDurationMicros(trace.endTime))
        for (counter in (target as Trace).counterNameToCounterMap.values as Collection<CounterEntry>) {
            builder.putCounter(counter.name, counter.count.get())
        }
        val subtraces = (target as Trace).subtraces
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.addSubtrace(IconSelectionCallback(subtrace, 22).buildTraceMetric())
            }
        }
        val attributes = (target as Trace).attributes
        // Direct writes to builder.instance bypass the generated setters, so copyOnWrite must run
        // before each one.
        builder.copyOnWrite()
        TraceMetricMessage.customAttributesMap(builder.instance as TraceMetricMessage).putAll(attributes)
        val sessionTrace = target as Trace
        // The session list is copied under its own lock and null entries are dropped, giving a
        // stable list to convert.
        val sessions = synchronized(sessionTrace.sessions) {
            val nonNull = ArrayList<SessionEntry>()
            for (session in sessionTrace.sessions as List<SessionEntry?>) {
                if (session != null) {
                    nonNull.add(session)
                }
            }
            Collections.unmodifiableList(nonNull)
        }
        val perfSessions = SessionEntry.toProtoArray(sessions)
        // A null array from toProtoArray means no sessions are added.
        if (perfSessions != null) {
            val list = Arrays.asList(*perfSessions)
            builder.copyOnWrite()
            TraceMetricMessage.addAllPerfSessions(builder.instance as TraceMetricMessage, list)
        }
        return builder.build() as TraceMetricMessage
    }

    /**
     * The result is a read-only view of the set, not a copy, so later changes to the set show
     * through it; the lock covers only the creation of the view.
     */
    fun snapshot(): Set<*> {
        synchronized(target as HashSet<*>) {
            return Collections.unmodifiableSet(target as HashSet<*>)
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {}

    /**
     * When no Dropbox account info is stored yet, this sets SYNCING and starts a sync; otherwise
     * it only refreshes the UI.
     */
    fun onDropboxConnected() {
        val fragment = target as DropboxFragment
        fragment.connected = true
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        if (preferences.getString("DROPBOX_account_info", null) == null) {
            fragment.syncViewModel.state = SyncStatus.SYNCING
            fragment.sync()
        } else {
            fragment.updateUI()
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(target as ContentInfo.Builder, bundle)
    }

    /**
     * Kind 3 expects an IconListFragment and any other kind an IconPickerFragment; the two differ
     * only in the analytics event name. Both return the icon's id, type, name, path and url with
     * result -1 (Activity.RESULT_OK) and finish the activity. A fragment with no activity returns
     * nothing.
     */
    fun onIconSelected(icon: Icon) {
        when (kind) {
            3 -> {
                val fragment = target as IconListFragment
                val analytics: FirebaseAnalytics = fragment.analytics
                analytics.logEvent("generic_icon_selected", null)
                val intent = Intent()
                intent.putExtra("icon_id", icon.id)
                intent.putExtra("icon_type", Integer.valueOf(icon.type) as Serializable)
                intent.putExtra("icon_name", icon.name)
                intent.putExtra("icon_path", icon.path)
                intent.putExtra("icon_url", icon.url)
                val activity: Activity? = fragment.activity
                activity?.setResult(-1, intent)
                val activity1: Activity? = fragment.activity
                activity1?.finish()
            }
            else -> {
                val fragment = target as IconPickerFragment
                val analytics: FirebaseAnalytics = fragment.analytics
                analytics.logEvent("standard_icon_selected", null)
                val intent = Intent()
                intent.putExtra("icon_id", icon.id)
                intent.putExtra("icon_type", Integer.valueOf(icon.type) as Serializable)
                intent.putExtra("icon_name", icon.name)
                intent.putExtra("icon_path", icon.path)
                intent.putExtra("icon_url", icon.url)
                val activity: Activity? = fragment.activity
                activity?.setResult(-1, intent)
                val activity1: Activity? = fragment.activity
                activity1?.finish()
            }
        }
    }

    /**
     * Only kind 29 gets a ContentInfoCompat{…} string built around its ContentInfo.
     */
    override fun toString(): String {
        return when (kind) {
            29 -> "ContentInfoCompat{" + (target as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    /**
     * The error message, which may be null, is wrapped with 8 in an ly and passed to u1 under the
     * same lock that i uses.
     */
    override fun u(error: Throwable) {
        val sink: mD = target as qj
        val message = error.message
        synchronized(sink) {
            sink.u1(ly(message, 8))
        }
    }

    /**
     * Each call creates a new Main-dispatcher scope and launches an update for the worker in
     * target: kind 7 for Azure, kind 8 for Dropbox, and any other kind for Google Drive.
     */
    fun reportProgress(progress: Int) {
        when (kind) {
            7 -> CoroutineScope(Dispatchers.Main).launch(
                block = AzureProgressUpdate(target as SyncWithAzureWorker, progress, null) as suspend CoroutineScope.() -> Unit
            )
            8 -> CoroutineScope(Dispatchers.Main).launch(
                block = DropboxProgressUpdate(target as SyncWithDropboxWorker, progress, null) as suspend CoroutineScope.() -> Unit
            )
            else -> CoroutineScope(Dispatchers.Main).launch(
                block = GoogleDriveProgressUpdate(target as SyncWithGoogleDriveWorker, progress, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    companion object {
        /**
         * Marked volatile so a write on one thread is visible to readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: IconSelectionCallback? = null

        @JvmStatic
        fun install(
            context: Context,
            callback: IconSelectionCallbackPayload,
            registry: IconSelectionCallbackRegistry
        ) {
            // j7_2.a runs first. When both I7.j.t() and the AdsConfig flag stored under j7_2.ia
            // are true, the work is handed to a BackgroundTask (mode 3) on the background executor
            // and the method returns. Otherwise an Eb built from the context and the payload's
            // request calls b(registry) on the calling thread.
            j7_2.a(context)
            if (I7.j.t() as Boolean) {
                val flag = j7_2.ia
                if (AdsConfig.instance.flags.get(flag) as Boolean) {
                    AdExecutors.background.execute(BackgroundTask(context, callback, registry, 3))
                    return
                }
            }
            Eb(context, callback.request).b(registry)
        }

        /**
         * Utility to create a scene transition with the given activity and named pairs of views.
         */
        @JvmStatic
        fun makeSceneTransition(
            activity: Activity,
            vararg pairs: ValuePair
        ): IconSelectionCallback {
            // Each pair's first value must be a View and its second a String, or the cast throws.
            val pairArray = Array(pairs.size) { i ->
                Pair.create(pairs[i].first as View, pairs[i].second as String)
            }
            val options = ActivityOptionsSupport.makeSceneTransitionAnimation(activity, pairArray)
            // The options become target, and value too, with kind 15.
            return IconSelectionCallback(options, 0x0f)
        }
    }
}
