/*
 * Runs one of several unrelated deferred actions as a `Runnable`, chosen by the integer `kind`
 * fixed at construction. `target`, `first` and `second` carry that action's arguments and are cast
 * to kind-specific types inside `run`. The actions launch an auth intent, forward to a session
 * tracker, record event payloads, and log a personalization assignment once per choice. They also
 * finish a scheduled work item, chain an asynchronous result, load an emoji font, and deliver an
 * HTTP response or failure to a callback. All fields are final, so a runner's action and arguments
 * cannot change after it is built.
 */
package app.task;

import app.fontprovider.FontProviderResult;

import app.emoji.CompatLoader;

import app.perf.EventCallback;

import app.experiment.ExperimentClient;
import app.experiment.ExperimentEventSink;

import app.recorder.EventRecorder;

import app.metrics.ClientPayload;
import app.metrics.ErrorPayload;
import app.metrics.EventListener;
import app.metrics.EventPayload;
import app.metrics.EventPayloadBuilder;
import app.metrics.ExperimentPayload;

import app.settings.SessionSettings;

import app.personalization.PersonalizationConfig;

import app.workcore.LogManager;
import app.workcore.WorkKeys;

import app.remoteconfig.RemoteConfigHolder;

import app.authstate.AuthPreferences;

import app.work.WorkListener;
import app.work.WorkScheduler;
import app.work.WorkSpec;

import com.dropbox.core.android.AuthActivity;
import com.google.android.gms.internal.ads.bl;
import app.perf.SessionTracker;

import app.callback.ResultCallbackWrapper;

import app.model.ItemListBinding;
import app.model.WorkKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import app.fontclient.FontRequestClient;

import app.fontload.EmojiCompatState;
import app.fontload.FontRequestCallback;
import app.fontload.FontRequestResultHandler;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.json.JSONObject;

import app.tasks.AsyncResult;
import app.tasks.ResultSource;

import app.http.CallbackHandler;
import app.http.HttpCall;
import app.http.HttpResponse;

import app.util2.IntentResolver;
import app.util2.ResultFuture;

import app.common.ComparisonUtils;

public final class TaskRunner implements Runnable {
    /**
     * Values 0 to 9 each have a case in `run`; any other value goes to the default branch, which
     * reports a failure.
     */
    public final int kind;
    public final Object target;
    public final Object second;
    public final Object first;

    /**
     * Builds a kind 5 runner: `sessionSettings` goes to `target`, `experimentId` to `second` and
     * `config` to `first`.
     */
    public TaskRunner(SessionSettings sessionSettings, String experimentId, PersonalizationConfig config) {
        this.kind = 5;
        this.target = sessionSettings;
        this.second = experimentId;
        this.first = config;
    }

    /**
     * Kind 6. Waits for the work's future, then removes the work from the scheduler and tells
     * every listener whether it should be rescheduled.
     */
    private final void onWorkFinished() {
        WorkScheduler scheduler = (WorkScheduler) this.target;
        Future future = (ResultFuture) this.first;
        WorkSpec work = (WorkSpec) this.second;
        boolean reschedule = true;
        try {
            // Blocks the running thread until the future completes.
            reschedule = (Boolean) future.get();
        } catch (InterruptedException | ExecutionException e) {
            // On failure the work stays marked for rescheduling
        }
        // Removal and listener calls both run while holding the scheduler's lock, so listeners
        // execute under that lock.
        synchronized (scheduler.lock) {
            WorkKey key = WorkKeys.keyOf(work.spec);
            String id = key.id;
            // Compares by reference: if a different spec is now stored under the same id, it is
            // left in place and only the listeners are notified.
            if (scheduler.getWork(id) == work) {
                scheduler.removeWork(id);
            }
            LogManager.get().debug(WorkScheduler.TAG, WorkScheduler.class.getSimpleName() + " " + id + " executed; reschedule = " + reschedule);
            for (WorkListener listener : (ArrayList<WorkListener>) scheduler.listeners) {
                listener.onExecuted(key, reschedule);
            }
        }
    }

    /**
     * Kind 8. Obtains a font provider for the loader's context, gives its shared state the
     * executor, then starts loading with a callback that reports to `callback` on that executor.
     */
    private final void loadEmojiFont() {
        CompatLoader loader = (CompatLoader) this.target;
        ComparisonUtils callback = (ComparisonUtils) this.first;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.second;
        try {
            FontProviderResult result = FontRequestClient.create(loader.context);
            if (result == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            EmojiCompatState state = (EmojiCompatState) result.loader;
            // The executor is set under the state's lock before `load` is called.
            synchronized (state.lock) {
                state.executor = executor;
            }
            ((FontRequestResultHandler) result.loader).load(new FontRequestCallback(callback, executor));
        } catch (Throwable e) {
            callback.onFailed(e);
            // The executor is shut down only on this failure path. A missing provider also lands
            // here, via the exception thrown above.
            executor.shutdown();
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            // Kind 0. Starts the intent only if the package manager resolves an activity for it;
            // otherwise it passes the nonce to `activity.b`. Both paths then store the nonce in
            // the shared `AuthPreferences` instance.
            case 0: {
                // Unused static reads
                Object companion = AuthActivity.s;
                AuthActivity activity = (AuthActivity) this.target;
                Intent intent = (Intent) this.first;
                String stateNonce = (String) this.second;
                Log.d("com.dropbox.core.android.AuthActivity", "running startActivity in handler");
                try {
                    String[] constants = TaskConstants.values;
                    Context applicationContext = activity.getApplicationContext();
                    if (applicationContext.getPackageManager().resolveActivity(intent, 0) != null) {
                        activity.startActivity(intent);
                    } else {
                        activity.b(stateNonce);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.e("com.dropbox.core.android.AuthActivity",
                            "Could not launch intent. User may have restricted profile", e);
                    // Returns before the nonce is stored, so a failed launch leaves the saved
                    // nonce unchanged.
                    activity.finish();
                    return;
                }
                AuthPreferences.instance.stateNonce = stateNonce;
                return;
            }
            // Kind 1 passes `target`, `first` and `second` on to `SessionTracker.b`.
            case 1:
                SessionTracker.b((SessionTracker) this.target, (Context) this.first, (EventCallback) this.second);
                return;
            // Kinds 2, 3 and 4 differ only in which field of a new payload they set: experiment,
            // client or error, each taken from `first`. Each then hands the builder and the
            // listener in `second` to the recorder in `target`.
            case 2: {
                EventRecorder recorder = (EventRecorder) this.target;
                EventPayloadBuilder builder = EventPayload.newBuilder();
                // Called before the static setter writes into `builder.instance`.
                builder.ensureMutable();
                EventPayload.setExperiment((EventPayload) builder.instance, (ExperimentPayload) this.first);
                recorder.record(builder, (EventListener) this.second);
                return;
            }
            case 3: {
                EventRecorder recorder = (EventRecorder) this.target;
                EventPayloadBuilder builder = EventPayload.newBuilder();
                builder.ensureMutable();
                EventPayload.setClient((EventPayload) builder.instance, (ClientPayload) this.first);
                recorder.record(builder, (EventListener) this.second);
                return;
            }
            case 4: {
                EventRecorder recorder = (EventRecorder) this.target;
                EventPayloadBuilder builder = EventPayload.newBuilder();
                builder.ensureMutable();
                EventPayload.setError((EventPayload) builder.instance, (ErrorPayload) this.first);
                recorder.record(builder, (EventListener) this.second);
                return;
            }
            // Kind 5. Logs a personalization assignment for key `str`, only when its choice
            // differs from the one last logged for that key.
            case 5:
                SessionSettings sessionSettings = (SessionSettings) this.target;
                String str = (String) this.second;
                PersonalizationConfig personalizationConfig = (PersonalizationConfig) this.first;
                ItemListBinding state = sessionSettings.personalization;
                RemoteConfigHolder remoteConfigHolder = (RemoteConfigHolder) state.provider;
                ExperimentClient client = (ExperimentClient) remoteConfigHolder.get();
                // Does nothing without a client, or when the metadata or configs object has no
                // keys.
                if (client != null && personalizationConfig.metadata.length() >= 1 && personalizationConfig.configs.length() >= 1) {
                    JSONObject assignments = personalizationConfig.metadata;
                    JSONObject arms = personalizationConfig.configs;
                    JSONObject assignment = assignments.optJSONObject(str);
                    if (assignment != null) {
                        String choiceId = assignment.optString("choiceId");
                        // An assignment with a missing or empty `choiceId` logs nothing.
                        if (choiceId.isEmpty()) {
                            return;
                        }
                        // Check and store happen under one lock, so concurrent runners with the
                        // same key and choice log once. For example, after `"k"` is logged with
                        // `"c1"`, a rerun with `"c1"` returns at the check, while `"c2"` replaces
                        // the entry and logs again.
                        synchronized (state.choices) {
                            if (choiceId.equals(((Map) state.choices).get(str))) {
                                return;
                            }
                            ((Map) state.choices).put(str, choiceId);
                        }
                        Bundle params = new Bundle();
                        params.putString("arm_key", str);
                        params.putString("arm_value", arms.optString(str));
                        params.putString("personalization_id", assignment.optString("personalizationId"));
                        // Uses -1 when the assignment has no `armIndex`.
                        params.putInt("arm_index", assignment.optInt("armIndex", -1));
                        params.putString("group", assignment.optString("group"));
                        ExperimentEventSink eventSink = (ExperimentEventSink) client;
                        eventSink.logEvent("fp", "personalization_assignment", params);
                        Bundle choiceParams = new Bundle();
                        choiceParams.putString("_fpid", choiceId);
                        // A second event records just the choice id, after the full assignment
                        // event above.
                        eventSink.logEvent("fp", "_fpc", choiceParams);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                onWorkFinished();
                return;
            // Kind 7. Calls the callable and forwards completion of the returned result to
            // `source` through a wrapper run on `executor`.
            case 7: {
                Callable callable = (Callable) this.target;
                Executor executor = (Executor) this.first;
                ResultSource source = (ResultSource) this.second;
                try {
                    ((AsyncResult) callable.call()).addListener(executor, new ResultCallbackWrapper(source, 2));
                } catch (Exception e) {
                    // Catches exceptions from `call` and `addListener`, plus a
                    // `ClassCastException` when `call` returns something other than an
                    // `AsyncResult`, and sets each as the error on `source`.
                    source.setError(e);
                }
                return;
            }
            case 8:
                loadEmojiFont();
                return;
            // Kind 9. Delivers `second` as the response for the call held in the `D` field of
            // `target`. If the call's delegate is canceled, it reports an `IOException` instead,
            // so a canceled call never reaches `onResponse`.
            case 9:
                HttpCall call = (HttpCall) ((bl) this.target).D;
                if (call.delegate.isCanceled()) {
                    ((CallbackHandler) this.first).onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    ((CallbackHandler) this.first).onResponse(call, (HttpResponse) this.second);
                    return;
                }
            // Every kind above 9 or below 0 reports `second` as the failure cause for the call.
            default:
                HttpCall failedCall = (HttpCall) ((bl) this.target).D;
                ((CallbackHandler) this.first).onFailure(failedCall, (Throwable) this.second);
                return;
        }
    }

    /**
     * The argument order here is `target`, `first`, `second`, `kind`; the kind 5 constructor fills
     * `second` before `first`.
     */
    public TaskRunner(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }
}
