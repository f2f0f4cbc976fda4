/*
 * WebView client that starts printing once a page finishes loading. It hands the view and stored
 * activity to the fragment's createWebPrintJob, then clears the shared Ref given at construction.
 * Finally it deletes the exports directory under the app's files dir. It never intercepts URL
 * loading.
 */
package com.lanlaria.passwordmanager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.io.FilesKt;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

public final class PrintWebViewClient extends WebViewClient {

    public final SettingsActivity.BackupAndRestoreFragment fragment;
    public final Activity activity;
    public final Ref.ObjectRef onPrintFinished;

    public PrintWebViewClient(SettingsActivity.BackupAndRestoreFragment fragment, Activity activity, Ref.ObjectRef onPrintFinished) {
        super();
        this.fragment = fragment;
        this.activity = activity;
        this.onPrintFinished = onPrintFinished;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        this.fragment.createWebPrintJob(view, this.activity);
        // The Ref is shared with whoever built this client, so nulling element here is seen there
        // too; it happens only after the print job has been created.
        this.onPrintFinished.element = null;
        // deleteRecursively reports partial failure through its Boolean result rather than an
        // exception, and that result is ignored.
        FilesKt.deleteRecursively(new File(this.fragment.requireActivity().getApplicationContext().getFilesDir(), "exports"));
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // Returning false lets the WebView load every requested URL itself.
        return false;
    }
}
