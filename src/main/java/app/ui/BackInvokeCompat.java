/*
 * Static wrappers around API 33 platform calls for package-info flags, a typed intent extra and
 * back-callback registration; each must only run on API 33 or later.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class BackInvokeCompat {
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object getClientMessenger(Intent intent) {
        // Returns null when the intent has no "ClientCallbackMessenger" extra.
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback backCallback) {
        // 1000000 is the value of OnBackInvokedDispatcher.PRIORITY_OVERLAY.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
