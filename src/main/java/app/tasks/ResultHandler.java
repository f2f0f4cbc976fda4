/*
 * Bundles many unrelated callback roles into one class. The type code picks the branch in
 * applyWindowInsets and apply2, and every method casts target to whatever its role needs, so a
 * handler only works for the methods matching what it was built with. Constructors fix type and
 * target, and the DAO-role ones also fill the dao, itemStore or client aliases. Roles include
 * chaining and unpacking task results, biometric prompts, swipe and insets listeners, request-body
 * logging, latency events, billing and value-update coroutines, and overlay events. hiddenMember
 * reads view internals by reflection.
 */
package app.tasks;

import accessibility.ViewCommand;

import adoverlay.OverlayManager;

import adutil.Digests;
import adutil.JsonWritable;
import adutil.RequestLogger;

import aggregate.TaskAggregator;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.H_2;
import androidx.fragment.app.a0_2;

import app.core.AccountDao;
import app.core.ActionHandler;
import app.core.ActivityBinding;
import app.core.ItemStore;
import app.core.ParamHolder;
import app.core.VaultDao;
import app.core.RequestHandler;
import app.store.BillingManager;
import app.store.BillingSetupJob;
import app.store.UpdateTimestampAltJob;
import app.store.UpdateTimestampJob;
import app.util2.AppUtils;
import app.vault.model.ItemForReport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.android.billingclient.api.BillingResult;

import biometric.AuthFragment;
import biometric.AuthViewModel;
import biometric.ShowPromptRunnable;

import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.Rt;
import com.google.android.gms.internal.ads.Ue;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.lv;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.zzapq;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import common.Checks;

import config.FlagHolder;

import keys.EntryKey;

import mapping.ValueMapper;

import overlay.OverlayController;

import prompt.BiometricPromptInfo;

import runtime.AdController;

import sheet.EdgeToEdgeCallback;
import sheet.SheetDialog;

import state.StateHolder;

import views.InsetsListener;
import views.ViewTagCache;
import views.WindowInsetsWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ResultHandler
        implements Continuation,
        ValueMapper,
        Fu,
        InsetsListener,
        Ue,
        ViewCommand,
        v3_2,
        JsonWritable {
    /**
     * After construction, only applyWindowInsets (8 versus other) and apply2 (0 versus other)
     * branch on this value.
     */
    public final int type;
    /**
     * Each method casts this to its own role's type, so a non-null target of another kind fails
     * with ClassCastException at the cast.
     */
    public Object target;
    /** Twins of target for the DAO-role constructors, read by callers as repository.dao / .itemStore. */
    public Object dao;
    /**
     * Non-null only when built from an ItemStore.
     */
    public Object itemStore;
    /** The folder DAO (RequestHandler role), under the name FolderFragment reads. */
    public Object client;

    public ResultHandler(int type) {
        this.type = type;
        // Type 4 leaves target null, 21 gets an empty concurrent map, and every other code gets a
        // fresh StateHolder.
        switch (type) {
            case 4:
                return;
            case 21:
                this.target = new ConcurrentHashMap<>();
                new AtomicInteger(0);
                return;
            default:
                this.target = new StateHolder();
                return;
        }
    }

    public void authenticate(BiometricPromptInfo promptInfo) {
        if (promptInfo == null) {
            throw new IllegalArgumentException("PromptInfo cannot be null.");
        }
        // With a null target, which the int constructor leaves for type 4, this logs and returns
        // without prompting.
        a0_2 fragmentManager = (a0_2) this.target;
        if (fragmentManager == null) {
            Log.e(
                    "BiometricPromptCompat",
                    "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (fragmentManager.M()) {
            Log.e(
                    "BiometricPromptCompat",
                    "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        // The fragment is looked up by its fixed tag, so repeated calls reuse one AuthFragment
        // instead of adding another.
        AuthFragment fragment = (AuthFragment) fragmentManager.D("androidx.biometric.BiometricFragment");
        if (fragment == null) {
            fragment = new AuthFragment();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            transaction.e(0, fragment, "androidx.biometric.BiometricFragment", 1);
            transaction.d(true);
            fragmentManager.z(true);
            fragmentManager.E();
        }
        // A fragment with no activity cannot show the prompt, so the call ends after logging.
        H_2 activity = fragment.getActivity();
        if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        AuthViewModel viewModel = fragment.viewModel;
        // Each call replaces the prompt info and clears any crypto object left from an earlier
        // call.
        viewModel.promptInfo = promptInfo;
        viewModel.cryptoObject = null;
        if (fragment.usesDeviceCredential()) {
            fragment.viewModel.negativeButtonText = fragment.getString(2131886196);
        } else {
            fragment.viewModel.negativeButtonText = null;
        }
        // Device credential with canAuthenticate() not 0 goes to the credential fallback.
        // Otherwise delayPrompt posts the prompt after 600 ms, and only without it is the prompt
        // shown at once.
        if (fragment.usesDeviceCredential() && BiometricPromptInfo.from(activity).canAuthenticate() != 0) {
            fragment.viewModel.confirmingCredential = true;
            fragment.showCredentialFallback();
        } else if (fragment.viewModel.delayPrompt) {
            fragment.handler.postDelayed(new ShowPromptRunnable(fragment), 600L);
        } else {
            fragment.showPrompt();
        }
    }

    /**
     * Latency is now minus startMillis. For example, start 1000 and now 1350 records 350 under the
     * given code.
     */
    @Override
    public void b(int code, long startMillis) {
        ((AdController) this.target).tracker.recordLatency(code, System.currentTimeMillis() - startMillis);
    }

    @Override
    public void c(zzapq exception) {
        ((ud) this.target).c(exception);
    }

    @Override
    public boolean onViewSwiped(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // Views the behavior refuses are left untouched and false is returned.
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            WeakHashMap cache = ViewTagCache.cache;
            boolean rtl = view.getLayoutDirection() == 1;
            int direction = (Integer) hiddenMember(swipeDismissBehavior, "swipeDirection", null);
            // Direction 0 in right-to-left or 1 in left-to-right slides the view left by its
            // width; anything else slides it right. For example, direction 0 in left-to-right
            // moves it width pixels right.
            view.offsetLeftAndRight(
                    direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (this.type) {
            case 8: {
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                WeakHashMap cache = ViewTagCache.cache;
                WindowInsetsWrapper appliedInsets;
                // Insets are kept only when the bar fits system windows; otherwise null is
                // compared against lastInsets.
                if (appBarLayout.getFitsSystemWindows()) {
                    appliedInsets = insets;
                } else {
                    appliedInsets = null;
                }
                // Work happens only when the value differs, so repeated identical insets trigger
                // no layout pass.
                if (!Objects.equals(hiddenMember(appBarLayout, "lastInsets", null), appliedInsets)) {
                    hiddenMember(appBarLayout, "lastInsets", appliedInsets);
                    // Drawing stays enabled only when a status bar foreground exists and the top
                    // inset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && (Integer) hiddenMember(appBarLayout, "getTopInset", null) > 0));
                    appBarLayout.requestLayout();
                }
                // Both branches return the insets unchanged, consuming nothing.
                return insets;
            }
            default: {
                SheetDialog dialog = (SheetDialog) this.target;
                EdgeToEdgeCallback previous = dialog.edgeToEdgeCallback;
                // The old callback is removed first, so only one edge-to-edge callback stays
                // registered as insets change.
                if (previous != null) {
                    dialog.behavior.removeBottomSheetCallback(previous);
                }
                (dialog.edgeToEdgeCallback = new EdgeToEdgeCallback(dialog.sheetView, insets))
                        .setWindow(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.behavior;
                EdgeToEdgeCallback current = dialog.edgeToEdgeCallback;
                behavior.addBottomSheetCallback(current);
                return insets;
            }
        }
    }

    @Override
    public void writeParams(JsonWriter jsonWriter) throws IOException {
        Object shared = RequestLogger.shared;
        jsonWriter.name("params").beginObject();
        // target must be a byte array. Its raw length, not the Base64 length, picks the branch
        // below.
        byte[] body = (byte[]) this.target;
        int length = body.length;
        String encoded = Base64.encodeToString(body, 0);
        // Under 10000 bytes the whole Base64 body is written. From 10000 up, only an MD5 of the
        // Base64 text is written, and nothing at all when hash returns null.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            String digest = Digests.hash(encoded, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        // bodylength is written in both cases. For example, a 12000-byte body yields bodydigest
        // plus bodylength 12000.
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Same elapsed-time arithmetic as b, passed to recordEvent with two null arguments and the
     * message.
     */
    @Override
    public void g(int code, long startMillis, String message) {
        ((AdController) this.target).tracker.recordEvent(
                code, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * Returns how many items have a non-empty password that AppUtils.isWeakPassword flags. The
     * first pass drops items whose password is null or empty.
     */
    public int countFilledItems() {
        ArrayList items = ((ItemStore) this.target).loadItemsWithFolders();
        ArrayList filled = new ArrayList<>();
        for (Object item : items) {
            String password = ((ItemForReport) item).password;
            if (password != null && password.length() > 0) {
                filled.add(item);
            }
        }
        int count = 0;
        if (!filled.isEmpty()) {
            for (ItemForReport report : (ArrayList<ItemForReport>) filled) {
                String password = report.password;
                // A wrap past Integer.MAX_VALUE turns count negative, which is detected here and
                // thrown.
                if ((password != null ? AppUtils.isWeakPassword(password) : false) && ++count < 0) {
                    throw new ArithmeticException("Count overflow has happened.");
                }
            }
        }
        return count;
    }

    @Override
    public Object lookupOptional(Object object) {
        EntryKey key = (EntryKey) object;
        // A null lookup becomes Optional.empty() rather than null.
        return Optional.ofNullable(((ValueMapper) this.target).lookupOptional(key));
    }

    public void onBillingSetup(BillingResult billingResult) {
        // Response code 0 launches BillingSetupJob on the IO dispatcher; any other code does
        // nothing.
        if (billingResult.getResponseCode() == 0) {
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new BillingSetupJob((BillingManager) this.target, null));
        }
    }

    public void updateValueAsync(String oldValue, String newValue) {
        // Fire-and-forget: a new scope is made per call and not kept, so the method returns
        // without waiting and nothing here can cancel the job. The job gets this handler, not
        // target.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdateTimestampJob(this, oldValue, newValue, null));
    }

    @Override
    public void l(String name, int code, String detail, boolean handled) {
        // Only acts when the controller currently has a web view.
        Fe webView = ((OverlayController) this.target).webView;
        if (webView != null) {
            webView.d0();
        }
    }

    public void notifyValueChanged(String oldValue, String newValue) {
        // Same launch pattern as updateValueAsync, but with UpdateTimestampAltJob.
        BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdateTimestampAltJob(this, oldValue, newValue, null));
    }

    @Override
    public Object apply2(Task task) throws IOException {
        switch (this.type) {
            case 0: {
                ArrayList list = new ArrayList<>();
                // The collection is copied first, so later changes to target do not alter the list
                // handed to whenAll.
                list.addAll((Collection) this.target);
                return TaskAggregator.whenAll(list);
            }
            default: {
                TaskImpl taskImpl = (TaskImpl) task;
                Object result;
                synchronized (taskImpl.lock) {
                    // The task must already be complete. Its state is read under its lock so that
                    // the flags, exception and result are consistent.
                    Checks.checkState("Task is not yet complete", taskImpl.completed);
                    if (taskImpl.canceled) {
                        throw new CancellationException("Task is already canceled.");
                    }
                    // IOExceptions are rethrown as they are, other failures are wrapped in
                    // RuntimeExecutionException, and cancellation becomes CancellationException.
                    if (IOException.class.isInstance(taskImpl.exception)) {
                        throw IOException.class.cast(taskImpl.exception);
                    }
                    Exception exception = taskImpl.exception;
                    if (exception != null) {
                        throw new RuntimeExecutionException(exception);
                    }
                    result = taskImpl.result;
                }
                // A missing bundle maps to SERVICE_NOT_AVAILABLE.
                BaseBundle bundle = (Bundle) result;
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // registration_id wins, then unregistered; whichever is found is returned as the
                // string result.
                String token = bundle.getString("registration_id");
                if (token == null) {
                    token = bundle.getString("unregistered");
                    if (token == null) {
                        String error = bundle.getString("error");
                        // An error of RST becomes INSTANCE_ID_RESET, and any other error text
                        // becomes the message. For example, error=TIMEOUT gives
                        // IOException("TIMEOUT").
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        }
                        if (error != null) {
                            throw new IOException(error);
                        }
                        String description = String.valueOf(bundle);
                        int length = description.length();
                        // Capacity length + 21 covers the 21-character prefix plus the bundle
                        // text.
                        Log.w("FirebaseInstanceId",
                                Rt.h(new StringBuilder(length + 21), "Unexpected response: ", description),
                                new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
                return token;
            }
        }
    }

    public void onOverlayEvent(lv event) {
        OverlayManager manager = (OverlayManager) this.target;
        String id = event.b;
        // An empty or null id leaves currentId as it is. A non-empty id is stored only while flag
        // za is off.
        if (!TextUtils.isEmpty(id)) {
            g7_2 flag = j7_2.za;
            if (!(Boolean) FlagHolder.instance.flags.get(flag)) {
                manager.currentId = id;
            }
        }
        int code = event.a;
        // 8152, 8153 and 8155 dispatch their named event with empty params, and 8157 clears
        // currentId, pending and open without dispatching. 8160 to 8162 report failure with the
        // code as text (8161 gives error "8161"), and other codes are ignored.
        switch (code) {
            case 8152:
                manager.dispatchEvent("onLMDOverlayOpened", new HashMap<>());
                break;
            case 8153:
                manager.dispatchEvent("onLMDOverlayClicked", new HashMap<>());
                break;
            case 8155:
                manager.dispatchEvent("onLMDOverlayClose", new HashMap<>());
                break;
            case 8157:
                manager.currentId = null;
                manager.pending = null;
                manager.open = false;
                break;
            case 8160:
            case 8161:
            case 8162: {
                HashMap errorParams = new HashMap<>();
                errorParams.put("error", String.valueOf(code));
                manager.dispatchEvent("onLMDOverlayFailedToOpen", errorParams);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Generic constructor for any role with a caller-chosen type; dao, itemStore and client stay
     * null.
     */
    public ResultHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The DAO-role constructors fix the type code and mirror target into dao. Type 12 also fills
     * client, and type 14 fills itemStore.
     */
    public ResultHandler(VaultDao dao) {
        this.type = 15;
        this.target = dao;
        this.dao = dao;
    }

    public ResultHandler(ActionHandler tagDao) {
        this.type = 16;
        this.target = tagDao;
        this.dao = tagDao;
    }

    public ResultHandler(AccountDao dao) {
        this.type = 9;
        this.target = dao;
        this.dao = dao;
    }

    public ResultHandler(ActivityBinding dao) {
        this.type = 11;
        this.target = dao;
        this.dao = dao;
    }

    public ResultHandler(RequestHandler dao) {
        this.type = 12;
        this.target = dao;
        this.dao = dao;
        this.client = dao;
    }

    public ResultHandler(ParamHolder itemDao) {
        this.type = 13;
        this.target = itemDao;
        this.dao = itemDao;
    }

    public ResultHandler(ItemStore dao) {
        this.type = 14;
        this.target = dao;
        this.dao = dao;
        this.itemStore = dao;
    }

    /**
     * Reads (value null) or writes a field the Material views keep to themselves, or calls such a
     * method when the name starts with "get": the copies of their listeners above use them.
     */
    private static Object hiddenMember(Object owner, String name, Object value) {
        // The walk starts at the runtime class and climbs through superclasses. Within each class,
        // a get-prefixed name is matched against zero-argument methods before fields are checked.
        try {
            for (Class type = owner.getClass(); type != null; type = type.getSuperclass()) {
                for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
                    if (name.startsWith("get") && method.getName().equals(name) && method.getParameterCount() == 0) {
                        method.setAccessible(true);
                        return method.invoke(owner);
                    }
                }
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (field.getName().equals(name)) {
                        field.setAccessible(true);
                        // A null value means read-only, so this helper cannot store null. The
                        // returned value is the field as it stands after any write.
                        if (value != null) {
                            field.set(owner, value);
                        }
                        return field.get(owner);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as IllegalStateException, as does a name found nowhere
            // in the hierarchy.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No member " + name);
    }
}
