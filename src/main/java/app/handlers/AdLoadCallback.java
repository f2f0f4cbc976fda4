/*
 * Reacts to an ad finishing its load on the main screen: it logs the event and shows the frame
 * view reached through the activity's binding.
 */
package app.handlers;

import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import kotlin.jvm.internal.Intrinsics;
import views.ContentBinding;

import com.lanlaria.passwordmanager.MainActivity;
import com.google.android.gms.internal.ads.Gj;

public final class AdLoadCallback extends AdListener {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        Log.d("AdLoad", "Ad loaded successfully");
        Gj binding = this.activity.binding;
        // Visibility 0 is View.VISIBLE. If binding is still unset, this throws
        // UninitializedPropertyAccessException instead of skipping the step.
        if (binding != null) {
            ((FrameLayout) ((ContentBinding) binding.q).frame).setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
