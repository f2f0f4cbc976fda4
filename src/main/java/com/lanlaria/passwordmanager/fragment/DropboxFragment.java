/*
 * Dropbox sync screen built on SyncFragment, supplying the provider identity, the connection flag
 * and the connect and disconnect actions. onCreateView sets the context and default preferences
 * and registers a lifecycle observer before delegating layout to the superclass. connectToProvider
 * needs a PKCE request config and exactly one activity in this package that handles the app's
 * Dropbox URI scheme. Only then does it place a PKCE auth object in a static AuthActivity field
 * and start AuthActivity. disconnectFromProvider removes the stored credential and the sync
 * metadata, drops the cached client, marks the screen disconnected and refreshes the UI.
 */
package com.lanlaria.passwordmanager.fragment;

import app.callbacks.DialogClickListener;

import session.SessionStore;

import kotlin.jvm.internal.Intrinsics;

import pkce.PkceConfig;

import app.wrapper.IconSelectionCallback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.PreferenceManager;

import com.dropbox.core.android.AuthActivity;

import java.util.List;

import lifecycle.CallbackObserver;

import utils.ComparisonUtils;

import hosts.DropboxHost;

import app.cloud.SyncProvider;

@Keep
public final class DropboxFragment extends SyncFragment {
    public SharedPreferences prefs;
    private Context mContext;
    /**
     * Reported by isConnected; this class only ever sets it to false, in disconnectFromProvider.
     */
    public boolean connected;

    @Override
    public SyncProvider getProvider() {
        return SyncProvider.DROPBOX;
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both connect and disconnect use mContext, so they rely on onCreateView having run first.
        this.mContext = requireContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The observer is tied to this fragment's lifecycle and is given a callback that holds the
        // fragment.
        this.getLifecycle().addObserver(new CallbackObserver(requireContext(), new IconSelectionCallback(this, 2)));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void connectToProvider() {
        Context context = this.mContext;
        PkceConfig config = ComparisonUtils.getRequestConfig();
        // A null config aborts before any intent query is made.
        if (config == null) {
            throw new IllegalArgumentException("Invalid Dbx requestConfig for PKCE flow.".toString());
        } else {
            Object authState = AuthActivity.s;
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            String scheme = "db-" + "YOUR_DROPBOX_APP_KEY";
            browserIntent.setData(Uri.parse(scheme + "://1/connect"));
            // Lists every activity that could handle a VIEW intent for the scheme's connect URI;
            // the count decides the branch below.
            List resolveInfos = context.getPackageManager().queryIntentActivities(browserIntent, 0);
            // No handler means the manifest lacks the scheme, which is a configuration error, so
            // it throws.
            if (resolveInfos.size() == 0) {
                StringBuilder message = new StringBuilder()
                        .append("URI scheme in your app's manifest is not set up correctly. You should have a ")
                        .append(AuthActivity.class.getName())
                        .append(" with the scheme: ")
                        .append(scheme);
                String error = message.toString();
                throw new IllegalStateException(error.toString());
            } else if (resolveInfos.size() > 1) {
                // More than one handler refuses linking with an alert dialog; nothing is started
                // and no exception is thrown.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Security alert");
                builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.");
                builder.setPositiveButton("OK", new DialogClickListener(7));
                builder.show();
            } else {
                ResolveInfo resolveInfo = (ResolveInfo)resolveInfos.get(0);
                if (resolveInfo != null && resolveInfo.activityInfo != null) {
                    // Exactly one handler was found; it must belong to this app's package,
                    // otherwise the method throws.
                    if (Intrinsics.areEqual(context.getPackageName(), resolveInfo.activityInfo.packageName)) {
                        DropboxHost host = DropboxHost.DEFAULT;
                        SessionStore store = SessionStore.INSTANCE;
                        // The static field is set before startActivity, so the new auth object is
                        // already in place when AuthActivity is launched.
                        AuthActivity.E = new auth.PkceAuth(host, config, store, null);
                        Intent intent = new Intent(context, AuthActivity.class);
                        // The extra flag is added only for a non-Activity context; an Activity
                        // context starts AuthActivity without it.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(268435456);
                        }

                        context.startActivity(intent);

                    } else {
                        StringBuilder message = new StringBuilder()
                                .append("There must be a ")
                                .append(AuthActivity.class.getName())
                                .append(" within your app's package registered for your URI scheme (")
                                .append(scheme)
                                .append("). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.");
                        String error = message.toString();
                        throw new IllegalStateException(error.toString());
                    }
                } else {
                    // A null ResolveInfo or activityInfo ends with the same exception message as a
                    // handler from a foreign package.
                    StringBuilder message = new StringBuilder().append("There must be a ").append(AuthActivity.class.getName()).append(" within your app's package registered for your URI scheme (").append(scheme).append("). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it.");
                    String error = message.toString();
                    throw new IllegalStateException(error.toString());
                }
            }
        }
    }

    @Override
    public void disconnectFromProvider() {
        // This is the same default preferences file that this.prefs points to, since both come
        // from mContext.
        PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().remove("DROPBOX_credential").apply();
        // The cached sync client belongs to the removed credential (SyncWithDropboxWorker rebuilds it).
        app.measurement.AppServices.client = null;
        // Keys are prefixed with the enum name, so for DROPBOX this removes
        // "DROPBOX_success_sync_date" and "DROPBOX_status".
        this.prefs.edit().remove("DROPBOX_account_info").remove(this.getProvider().name() + "_success_sync_date").remove(this.getProvider().name() + "_status").apply();
        this.connected = false;
        // Runs after connected is cleared, so the UI refresh sees the disconnected state.
        this.updateUI();
    }
}
