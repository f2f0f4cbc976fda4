/*
 * Bundles unrelated static helpers with an abstract toolbar contract that subclasses implement.
 * The static side holds the shared Dropbox client and provides a bounded thread pool, dynamic
 * proxies, range checks, byte escaping, TLS name parsing, an optional platform emoji set, Room
 * trigger names, font-weight adjustment and animator padding. The instance side leaves the
 * ActionModeCallback activation hooks empty and gives null or false defaults for optional queries.
 * Display options, visibility, title, key shortcuts, collapsing and dismissal are left to
 * subclasses.
 */
package app.reflect;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.view.KeyEvent;

import com.dropbox.core.v2.DbxClientV2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import app.text.TextJoiner;
import app.tls.TlsVersion;
import app.ui.ActionModeCallback;
import app.util.UtilsKt;
import app.util2.AppUtils;
import app.view.ActionHandler;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.auth.m_2;
import com.google.crypto.tink.shaded.protobuf.h_2;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ToolbarHelper implements ActionModeCallback {
    /**
     * Shared Dropbox client; SaveDropboxAccountInfo reads it and throws IllegalStateException
     * while it is still null.
     */
    public static DbxClientV2 client;

    /**
     * The thread count is availableProcessors minus one, capped at 4 and raised to at least 2.
     * With 1 CPU, min(0, 4) = 0 becomes 2; with 3 CPUs it is 2; with 8 CPUs min(7, 4) = 4. The
     * flag is passed unchanged to the NamedThreadFactory that creates every pool thread.
     */
    public static final ExecutorService createThreadPool(boolean enforceSingleScheduledExecutorThread) {
        app.concurrent.NamedThreadFactory factory = new app.concurrent.NamedThreadFactory(enforceSingleScheduledExecutorThread);
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fixedThreadPool, "newFixedThreadPool(\n    …)),\n        factory\n    )");
        return fixedThreadPool;
    }

    /**
     * Returns null for a null handler instead of failing. Otherwise klass must be an interface
     * visible to ToolbarHelper's class loader, since Proxy.newProxyInstance rejects anything else
     * with IllegalArgumentException. klass.cast only narrows the static type.
     */
    public static Object newProxy(Class klass, InvocationHandler invocationHandler) {
        if (invocationHandler == null) return null;
        Object object = Proxy.newProxyInstance(
                ToolbarHelper.class.getClassLoader(),
                new Class[]{klass},
                invocationHandler);
        return klass.cast(object);
    }

    /**
     * The bounds check runs first, so (-1, -5, 3) reports IndexOutOfBoundsException rather than
     * the inverted range. (3, 2, 5) passes the bounds and throws IllegalArgumentException. An
     * empty range such as (2, 2, 2) is accepted.
     */
    public static void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            StringBuilder message = UtilsKt.builderOf("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ");
            message.append(size);
            throw new IndexOutOfBoundsException(message.toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(TextJoiner.join(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /** Escapes the bytes as a quoted-string literal, using octal escapes for non-printable bytes. */
    public static String escapeBytes(h_2 byteString) {
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte byteAt = byteString.c(i);
            // 34, 39 and 92 are the ASCII codes of double quote, single quote and backslash, each
            // of which gets a backslash in front.
            if (byteAt != 34) {
                if (byteAt != 39) {
                    if (byteAt != 92) {
                        switch (byteAt) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Java bytes are signed, so every byte from 128 to 255 arrives
                                // here as a negative value and takes the octal branch along with
                                // the control characters.
                                if (byteAt < 32 || byteAt > 126) {
                                    sb.append('\\');
                                    // Three octal digits come from bits 7-6, 5-3 and 2-0 of the
                                    // byte. For example, 0xC8 (-56) gives 3, 1, 0, that is \310,
                                    // and byte 1 gives \001. The mask on the first digit drops the
                                    // sign-extended bits left by the int promotion.
                                    sb.append((char) (((byteAt >>> 6) & 3) + 48));
                                    sb.append((char) (((byteAt >>> 3) & 7) + 48));
                                    sb.append((char) ((byteAt & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) byteAt);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Maps the JSSE protocol names SSLv3 and TLSv1 through TLSv1.3 to TlsVersion constants. Any
     * other name, including a different case, throws IllegalArgumentException.
     */
    public static TlsVersion tlsVersionFromJavaName(String javaName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(javaName, "javaName");
        // Each case value is the String hashCode of the name tested inside it. The equals call is
        // still needed because different strings can share a hash, and a mismatch breaks out to
        // the exception.
        switch (javaName.hashCode()) {
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    return TlsVersion.TLS_1_1;
                }
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    return TlsVersion.TLS_1_2;
                }
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    return TlsVersion.TLS_1_3;
                }
                break;
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    return TlsVersion.SSL_3_0;
                }
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    return TlsVersion.TLS_1_0;
                }
                break;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    /** Returns the platform emoji consistency set, or an empty set if it is unavailable or holds other elements. */
    public static Set loadEmojiConsistencySet() {
        try {
            // The method is looked up and called by name, so on platforms without the class or
            // method the exception lands in the catch and yields an empty set.
            Object invoked = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null);
            if (invoked == null) return Collections.emptySet();
            Set set = (Set) invoked;
            // The whole set is rejected if any single element is not an int array, so callers can
            // cast elements without checking.
            for (Object element : set) {
                if (!(element instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable th) {
            return Collections.emptySet();
        }
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    /**
     * Wraps the name in backticks for use as a quoted SQL identifier. For example, ("Item",
     * "INSERT") gives `room_table_modification_trigger_Item_INSERT`.
     */
    public static String triggerTableName(String tableName, String triggerType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tableName, "tableName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    /**
     * Returns null, meaning no change, below API 31, when the adjustment is undefined
     * (Integer.MAX_VALUE) or 0, or when there is no typeface.
     */
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31
                || configuration.fontWeightAdjustment == Integer.MAX_VALUE
                || configuration.fontWeightAdjustment == 0
                || typeface == null) {
            return null;
        }
        int fontWeight = typeface.getWeight();
        // The adjustment is added to the current weight and the result is passed to clampInt with
        // bounds 1 and 1000, the range Typeface.create accepts. For example, weight 400 with
        // adjustment 300 asks for 700, keeping the italic flag.
        int newFontWeight = AppUtils.clampInt(configuration.fontWeightAdjustment + fontWeight, 1, 1000);
        return Typeface.create(typeface, newFontWeight, typeface.isItalic());
    }

    /** Adds an empty animator lasting as long as the longest one so the set spans all of them. */
    public static void playTogetherWithPadding(AnimatorSet animSet, ArrayList animList) {
        int size = animList.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator anim = (Animator) animList.get(i);
            long delay = anim.getStartDelay();
            // Each animator ends at its start delay plus its duration. With A at 300 ms after a
            // 100 ms delay and B at 250 ms, totalDuration is 400. An empty list leaves it at 0.
            totalDuration = Math.max(totalDuration, anim.getDuration() + delay);
        }
        Animator padAnimator = ValueAnimator.ofInt(0, 0);
        padAnimator.setDuration(totalDuration);
        // The caller's list is modified: the padding animator is inserted at index 0 before the
        // whole list is handed to playTogether.
        animList.add(0, padAnimator);
        animSet.playTogether(animList);
    }

    public abstract void close();

    /**
     * The base version ignores the callback and returns null unless a subclass overrides it.
     */
    public ActionHandler createActionHandler(m_2 callback) {
        return null;
    }

    @Override
    public void onActivate() {
    }

    @Override
    public void onDeactivate() {
    }

    public abstract int getDisplayOptions();

    public abstract Context getContext();

    /**
     * Optional queries answer false by default, so subclasses without pending input, an overflow
     * menu, key dispatch or an action mode need not override them.
     */
    public boolean hasPendingInput() {
        return false;
    }

    public abstract void invalidate();

    public boolean isOverflowShowing() {
        return false;
    }

    public abstract boolean isShowing();

    public void onCreateMenu() {
    }

    public abstract boolean onKeyShortcut(int i, KeyEvent keyEvent);

    public abstract void onDismiss();

    public abstract void setCollapsed(boolean z);

    public abstract void setHomeEnabled(boolean z);

    public abstract void setProgressVisible(boolean z);

    public abstract void setTitle(CharSequence charSequence);

    public abstract void setVisible(boolean z);

    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean isActionModeActive() {
        return false;
    }
}
