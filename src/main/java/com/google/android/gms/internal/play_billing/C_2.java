package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.AccountBackupClient;

/**
 * The app's small helpers, shared by the screens under this one name: clipboard, keyboard,
 * connectivity, banner size, device details for the backend, language and local time.
 */
public final class C_2 {

    private C_2() {
    }

    /** Fails with the message when the condition does not hold. */
    public static void d(String message, boolean condition) {
        // A false condition throws IllegalArgumentException with the message as given.
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Puts the text on the clipboard. */
    public static void i(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" is only the clip's description. The new clip replaces whatever was on
        // the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The adaptive banner size for the width of the ad container (or of the screen). */
    public static AdSize j(Activity activity, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width 0 means the container is not laid out yet, so the screen width stands in. For
        // example, 1080 px at density 2.75 gives 392 dp after truncation.
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / metrics.density));
    }

    /** The device details sent with account requests. */
    public static AccountBackupClient k(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version, and the request still goes out.
            version = "";
        }
        // Argument order is version, platform, OS release, language.
        return new AccountBackupClient(version, "android", Build.VERSION.RELEASE, p());
    }

    /** The device language, e.g. "en". */
    public static String p() {
        return Locale.getDefault().getLanguage();
    }

    /** The local date and time, as the backend expects it. */
    public static String q() {
        // Month first, then day and a four-digit year; Locale.US keeps the digits ASCII on every
        // device locale.
        return new SimpleDateFormat("MM-dd-yyyy hh:mm:ss", Locale.US).format(new Date());
    }

    /** Hides the keyboard. */
    public static void r(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view the decor view's token is used, which still belongs to this window.
        imm.hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /** Whether the device has a network that reaches the internet. */
    public static boolean v(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // With no active network there are no capabilities, and this returns false.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Shows the keyboard for the focused view. */
    public static void w(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With nothing focused there is nothing to show the keyboard for, so the call is skipped.
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
