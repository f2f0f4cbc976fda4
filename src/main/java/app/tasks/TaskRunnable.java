/*
 * Runs one of several unrelated jobs chosen by kind, with owner and payload cast to whatever that
 * kind needs. Kinds 0 and 2 are the executor-side steps of task chaining: they apply a
 * continuation to a finished task, route any thrown exception to the waiting side, and then listen
 * on the returned task through TaskDefaults.backgroundExecutor. Kind 1 delivers a failure to a
 * held listener. The remaining kinds resume a coroutine with a failure, post a biometric event,
 * report a latency, initialize an SDK manager, set a window background, start a pending request,
 * or load stored ad settings.
 */
package app.tasks;

import adsupport.AdPreferences;
import adsupport.PendingRequest;
import adsupport.RequestTask;
import adsupport.TraceLog;

import adutil.AppLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;

import app.coroutines.context.CoroutineContinuation;

import biometric.AuthEvent;
import biometric.AuthFragment;
import biometric.AuthViewModel;
import biometric.EventLiveData;

import com.google.android.gms.internal.ads.C7;
import com.google.android.gms.internal.ads.Pl;
import com.google.android.gms.internal.ads.Ux;
import com.google.android.gms.internal.ads.id;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.tasks.RuntimeExecutionException;

import common.Checks;

import concurrent.ExecutorPool;

import config.FlagHolder;
import config.SdkManager;

import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;

import overlay.OverlayController;

import results.FontRequestClient;

import runtime.AppRuntime;

import timing.LatencyReporter;

public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(); the meanings of owner and payload differ per kind.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaskRunnable(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Takes payload before owner, in the opposite order to the other constructor.
     */
    public TaskRunnable(Object payload, Object owner, int kind, boolean isFactory) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    private final void initializeAds() {
        SdkManager manager = (SdkManager) this.payload;
        Context context = (Context) this.owner;

        // initialize runs while holding the manager's lock, so it cannot overlap other code
        // synchronized on that object.
        synchronized (manager.lock) {
            manager.initialize(context);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ExecutorListener listener = (ExecutorListener) this.owner;
                Task result;
                Task task = (Task) this.payload;
                try {
                    // Any exception from apply2 ends this step by failing listener.task.
                    result = (Task) listener.continuation.apply2(task);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception;
                    // otherwise the wrapper itself is set.
                    if (e.getCause() instanceof Exception) {
                        listener.task.setException((Exception) e.getCause());
                        break;
                    } else {
                        listener.task.setException(e);
                        break;
                    }
                } catch (Exception e2) {
                    // Here a CancellationException is recorded as a failure, unlike kind 2, which
                    // cancels.
                    listener.task.setException(e2);
                    break;
                }
                // A null returned task cannot be listened to, so the step fails with
                // NullPointerException through onFailure.
                if (result == null) {
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                    break;
                }
                ExecutorPool executor = TaskDefaults.backgroundExecutor;
                // The listener registers itself for all three outcomes, so whichever one the
                // returned task reaches is copied into listener.task.
                result.addOnSuccessListener(executor, listener);
                result.addOnFailureListener(executor, listener);
                result.addOnCanceledListener(executor, listener);
                break;
            }
            case 1: {
                // The listener is read and called while holding the holder's target monitor, and a
                // null listener skips delivery.
                synchronized (((ListenerHolder) this.owner).target) {
                    FailureListener listener = (FailureListener) ((ListenerHolder) this.owner).listener;
                    if (listener != null) {
                        Exception e = ((Task) this.payload).getException();
                        // The task must have failed; a null exception throws here instead of
                        // reaching the listener.
                        Checks.checkNotNull(e);
                        listener.onFailure(e);
                    }
                }
                break;
            }
            case 2: {
                ListenerHolder holder = (ListenerHolder) this.owner;
                Task result;
                Task task = (Task) this.payload;
                try {
                    // getResult is called inside the try, so anything it throws is routed the same
                    // way as exceptions from then.
                    result = ((SuccessContinuation) holder.target).then(task.getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        holder.onFailure((Exception) e.getCause());
                        break;
                    } else {
                        holder.onFailure(e);
                        break;
                    }
                } catch (CancellationException e2) {
                    holder.onCanceled();
                    break;
                } catch (Exception e2) {
                    holder.onFailure(e2);
                    break;
                }
                if (result == null) {
                    holder.onFailure(new NullPointerException("Continuation returned null"));
                    break;
                }
                ExecutorPool executor = TaskDefaults.backgroundExecutor;
                // Same three registrations as kind 0, with the holder as listener.
                result.addOnSuccessListener(executor, holder);
                result.addOnFailureListener(executor, holder);
                result.addOnCanceledListener(executor, holder);
                break;
            }
            case 3: {
                // intercepted wraps the continuation with its dispatcher, so resumption, carrying
                // a failure built from owner, happens there.
                kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted((kotlin.coroutines.Continuation) this.payload)
                        .resumeWith(FontRequestClient.failure((Exception) this.owner));
                break;
            }
            case 4: {
                AuthViewModel viewModel = ((AuthFragment) this.owner).viewModel;
                // The event stream is created lazily on the first post.
                if (viewModel.events == null) {
                    viewModel.events = new EventLiveData();
                }
                viewModel.events.post((AuthEvent) this.payload);
                break;
            }
            case 5: {
                // owner is an elapsedRealtime timestamp. For example, 5000 with now at 5420
                // reports 420 under cld_r.
                long elapsed = SystemClock.elapsedRealtime() - (Long) this.owner;
                Pl pl = (Pl) this.payload;
                LatencyReporter.report(pl, "cld_r", elapsed);
                break;
            }
            case 6: {
                initializeAds();
                break;
            }
            case 7: {
                ((OverlayController) ((ld) this.payload).D).activity.getWindow().setBackgroundDrawable((Drawable) this.owner);
                break;
            }
            case 8: {
                PendingRequest request = (PendingRequest) this.payload;
                AppRuntime runtime = AppRuntime.instance;
                SdkManager manager = runtime.sdkManager;
                String name = request.name;
                String value = request.value;
                Context context = request.context;
                // When check fails, the name and value go to the SDK manager's request; otherwise
                // a RequestTask of kind 4 runs through owner's execute.
                if (!manager.check(context, name, value)) {
                    String requestName = request.name;
                    String requestValue = request.value;
                    runtime.sdkManager.request(context, requestName, requestValue);
                } else {
                    RequestTask requestTask = new RequestTask(request, 4);
                    ((Ux) this.owner).execute(requestTask);
                }
                break;
            }
            default: {
                AdPreferences settings = (AdPreferences) this.payload;
                Context context = (Context) this.owner;
                // Preferences and editor are obtained before settings.lock is taken.
                android.content.SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit();

                try {
                    synchronized (settings.lock) {
                        // Each read below uses the field's current value as its default, so keys
                        // absent from the file leave the field unchanged.
                        settings.preferences = sharedPreferences;
                        settings.editor = editor;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        settings.useHttps = settings.preferences.getBoolean("use_https", settings.useHttps);
                        settings.contentUrlOptedOut = settings.preferences.getBoolean("content_url_opted_out", settings.contentUrlOptedOut);
                        settings.contentUrlHashes = settings.preferences.getString("content_url_hashes", settings.contentUrlHashes);
                        settings.gadIdless = settings.preferences.getBoolean("gad_idless", settings.gadIdless);
                        settings.contentVerticalOptedOut = settings.preferences.getBoolean("content_vertical_opted_out", settings.contentVerticalOptedOut);
                        settings.contentVerticalHashes = settings.preferences.getString("content_vertical_hashes", settings.contentVerticalHashes);
                        settings.versionCode = settings.preferences.getInt("version_code", settings.versionCode);
                        // When both checks hold, stored app settings are skipped and an empty
                        // value with time 0 is used. Otherwise the stored JSON and update time are
                        // read, falling back to the current ones.
                        if ((Boolean) C7.g.t() && FlagHolder.instance.flags.enabled) {
                            settings.appSettings = new id("", 0L);
                        } else {
                            String appSettingsJson = settings.preferences.getString("app_settings_json", settings.appSettings.e);
                            long lastUpdate = settings.preferences.getLong("app_settings_last_update_ms", settings.appSettings.f);
                            settings.appSettings = new id(appSettingsJson, lastUpdate);
                        }
                        settings.appLastBackgroundTimeMs = settings.preferences.getLong("app_last_background_time_ms", settings.appLastBackgroundTimeMs);
                        settings.requestInSessionCount = settings.preferences.getInt("request_in_session_count", settings.requestInSessionCount);
                        settings.firstAdRequestTimeMs = settings.preferences.getLong("first_ad_req_time_ms", settings.firstAdRequestTimeMs);
                        settings.neverPoolSlots = settings.preferences.getStringSet("never_pool_slots", settings.neverPoolSlots);
                        settings.displayCutout = settings.preferences.getString("display_cutout", settings.displayCutout);
                        settings.appMeasurementNpa = settings.preferences.getInt("app_measurement_npa", settings.appMeasurementNpa);
                        settings.sdAppMeasureNpa = settings.preferences.getInt("sd_app_measure_npa", settings.sdAppMeasureNpa);
                        settings.sdAppMeasureNpaTs = settings.preferences.getLong("sd_app_measure_npa_ts", settings.sdAppMeasureNpaTs);
                        settings.inspectorInfo = settings.preferences.getString("inspector_info", settings.inspectorInfo);
                        settings.linkedDevice = settings.preferences.getBoolean("linked_device", settings.linkedDevice);
                        settings.linkedAdUnit = settings.preferences.getString("linked_ad_unit", settings.linkedAdUnit);
                        settings.inspectorUiStorage = settings.preferences.getString("inspector_ui_storage", settings.inspectorUiStorage);
                        settings.tcString = settings.preferences.getString("IABTCF_TCString", settings.tcString);
                        settings.hasConsentForCookies = settings.preferences.getInt("gad_has_consent_for_cookies", settings.hasConsentForCookies);

                        try {
                            // A missing key parses as an empty object. Malformed JSON is logged
                            // and the previous nativeAdvancedSettings is kept.
                            settings.nativeAdvancedSettings = new JSONObject(settings.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e3) {
                            AppLog.error("Could not convert native advanced settings to json object", e3);
                        }

                        // onLoaded runs only after every field above was read, still inside the
                        // lock; an earlier throw skips it.
                        settings.onLoaded();
                    }
                } catch (Throwable th) {
                    AppRuntime.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th);
                    TraceLog.log("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
                }
                break;
            }
        }
    }
}
