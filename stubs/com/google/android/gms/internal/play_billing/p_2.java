// Stand-in (stubs/): Play Billing's bundled logging and response-bundle helpers under their shrunk name
// (play_billing.p_2), as the first commit's inlined launchBillingFlow calls them:
//  a(bundle, tag) = the bundle's RESPONSE_CODE (6 = ERROR when there is no bundle or no int code; a
//  bundle without the key counts as OK), c(bundle, tag) = its DEBUG_MESSAGE ("" when none),
//  e(tag, message) = warning, f(tag, message, throwable) = warning with the throwable.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class p_2 {

    private p_2() {
    }

    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String c(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        e(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
