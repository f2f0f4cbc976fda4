/*
 * Groups three unrelated helpers: a static ad-overlay launcher, a ValueSupplier that reads one
 * flag chosen by index, and a card-elevation updater. showAdOverlay opens the overlay in-process
 * through AdOverlayController when parcel.L is 4 and parcel.D is null. Otherwise it packs the
 * parcel into an Intent for AdActivity and hands that to AdActivityLauncher. getValue switches on
 * the flagIndex fixed at construction and boxes the matching accessor's result. applyCardElevation
 * copies the elevation and the card's padding settings into its RoundRectBackground, then
 * recomputes the listener's padding from them.
 */
package app.measurement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.W2_2;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.j4;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l3;
import com.google.android.gms.internal.measurement.n3;
import com.google.android.gms.internal.measurement.n4;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import action.ActionCallbackHolder;
import action.OpenActionRequest;
import client.AdOverlayListener;
import drawable.RoundRectBackground;
import drawable.RoundRectMath;
import launcher.AdActivityLauncher;
import runtime.AppRuntime;
import ui.FolderItemListener;

public final class AdOverlayHelper implements ValueSupplier {
    /**
     * Selects the getValue branch. Indexes 0 to 24 each have a case, and any other value falls to
     * the default branch.
     */
    public final int flagIndex;

    public AdOverlayHelper(int flagIndex) {
        this.flagIndex = flagIndex;
    }

    public static final void showAdOverlay(Context context, OverlayInfoParcel parcel, boolean shouldCallOnOverlayOpened) {
        // Only mode 4 with no D value takes the in-process path. Every other parcel, including
        // mode 4 with D set, goes through the Intent below.
        if (parcel.L == 4 && parcel.D == null) {
            AdOverlayListener adOverlayListener = parcel.s;
            if (adOverlayListener != null)
                adOverlayListener.onOverlayLaunch();
            kj secondaryListener = parcel.V;
            if (secondaryListener != null)
                secondaryListener.D();
            Activity activity = parcel.E.f();
            OpenActionRequest openActionRequest = parcel.q;
            // The Activity from parcel.E replaces the given context only when a request exists,
            // prefers an Activity context and an Activity is available. A null request keeps the
            // original context and passes a null callback holder.
            boolean useActivity = openActionRequest != null && openActionRequest.preferActivityContext && activity != null;
            AdOverlayController adOverlayController = AppRuntime.instance.overlayController;
            if (useActivity)
                context = activity;
            ActionCallbackHolder actionCallbackHolder = openActionRequest != null ? openActionRequest.callbackHolder : null;
            AdOverlayController.openOverlay(context, openActionRequest, parcel.J, actionCallbackHolder);
            // Returning here stops the in-process path from also launching AdActivity.
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.N.E);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        // Sized for its single entry. The parcel is nested in this bundle, which is stored under
        // the same key as the parcelable inside it.
        Bundle bundle = new Bundle(1);
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // The flag is added only when the caller's context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        AdActivityLauncher adActivityLauncher = AppRuntime.instance.activityLauncher;
        AdActivityLauncher.launchActivity(context, intent);
    }

    // Reads the remote flag selected by flagIndex.
    @Override
    public Object getValue() {
        // Each case first fetches a provider through s.get() and calls getClass() on it, which
        // only forces a NullPointerException if the provider is null, then reads a static
        // accessor's a(). Long values for cases 24, 21, 14, 13, 10 and 4 are narrowed to int, so
        // out-of-range values wrap; for example, 4294967297L becomes 1.
        switch (this.flagIndex) {
            // Listed first, but Java still tries the explicit cases before it, so only indexes
            // outside 0 to 24 reach this Boolean.
            default:
                ((p4_2) (q4_2) n4.s.get()).getClass();
                return Boolean.valueOf(((Boolean) p4_2.i.a()).booleanValue());
            case 24:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Integer.valueOf((int) ((Long) a3_2.X.a()).longValue());
            case 23:
                ((W3_2) (T3_2) U3_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) W3_2.a.a()).booleanValue());
            case 22:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                // String cases (22, 18, 16, 15, 5) return a null from a() as null, while the
                // Boolean and Long cases unbox and would throw on null.
                return (String) a3_2.C.a();
            case 21:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Integer.valueOf((int) ((Long) a3_2.P.a()).longValue());
            case 20:
                ((h3_2) (i3) f3_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) h3_2.d.a()).booleanValue());
            case 19:
                ((F3) (G3_2) D3_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) F3.c.a()).booleanValue());
            case 18:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return (String) a3_2.f.a();
            case 17:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Long.valueOf(((Long) a3_2.F.a()).longValue());
            case 16:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return (String) a3_2.y.a();
            case 15:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return (String) a3_2.g.a();
            case 14:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Integer.valueOf((int) ((Long) a3_2.t.a()).longValue());
            case 13:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Integer.valueOf((int) ((Long) a3_2.o.a()).longValue());
            case 12:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Long.valueOf(((Long) a3_2.e.a()).longValue());
            case 11:
                ((j4) (k4_2) h4_2.s.get()).getClass();
                return Long.valueOf(((Long) j4.e.a()).longValue());
            case 10:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Integer.valueOf((int) ((Long) a3_2.r.a()).longValue());
            case 9:
                ((E3_2) (B3_2) C3_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) E3_2.a.a()).booleanValue());
            case 8:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Long.valueOf(((Long) a3_2.M.a()).longValue());
            case 7:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Long.valueOf(((Long) a3_2.v.a()).longValue());
            case 6:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Long.valueOf(((Long) a3_2.N.a()).longValue());
            case 5:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return (String) a3_2.l.a();
            case 4:
                ((a3_2) (X2_2) Y2_2.s.get()).getClass();
                return Integer.valueOf((int) ((Long) a3_2.Q.a()).longValue());
            case 3:
                ((V2_2) (W2_2) U2_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) V2_2.a.a()).booleanValue());
            case 2:
                ((n3) (o3_2) l3.s.get()).getClass();
                return Boolean.valueOf(((Boolean) n3.a.a()).booleanValue());
            case 1:
                ((b3_2) (c3_2) Z2_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) b3_2.a.a()).booleanValue());
            case 0:
                ((R3_2) (S3_2) P3_2.s.get()).getClass();
                return Boolean.valueOf(((Boolean) R3_2.b.a()).booleanValue());
        }
    }

    /**
     * Keeps the background drawable in step with the card's elevation and padding flags, then sets
     * the listener's padding to match. Expects folderItemListener.background to be a
     * RoundRectBackground and cardView to be a CardView; otherwise the casts throw.
     */
    public void applyCardElevation(FolderItemListener folderItemListener, float elevation) {
        RoundRectBackground roundRectDrawable = (RoundRectBackground) folderItemListener.background;
        CardView cardView = (CardView) folderItemListener.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Writes and redraws only when one of the three values changed. The float comparison is
        // exact, so any difference in elevation counts as a change.
        if (elevation != roundRectDrawable.elevation || roundRectDrawable.compatPadding != useCompatPadding || roundRectDrawable.preventCornerOverlap != preventCornerOverlap) {
            roundRectDrawable.elevation = elevation;
            roundRectDrawable.compatPadding = useCompatPadding;
            roundRectDrawable.preventCornerOverlap = preventCornerOverlap;
            // The drawable's padding is recomputed from the new values before it is invalidated.
            roundRectDrawable.updatePadding(null);
            roundRectDrawable.invalidateSelf();
        }
        // The card's flag is read again here instead of the local copy. Without compat padding the
        // listener gets zero padding on all sides.
        if (!cardView.getUseCompatPadding()) {
            folderItemListener.setPadding(0, 0, 0, 0);
        } else {
            // Re-read from the listener so the padding math uses the drawable's stored elevation
            // and radius.
            roundRectDrawable = (RoundRectBackground) folderItemListener.background;
            // Math.ceil rounds fractional insets up to whole pixels, for example 3.2 to 4, so the
            // applied padding is never below the computed value. The horizontal value goes on the
            // left and right, and the vertical value on the top and bottom.
            int horizontalPadding = (int) Math.ceil(RoundRectMath.calculateHorizontalPadding(roundRectDrawable.elevation, roundRectDrawable.radius, cardView.getPreventCornerOverlap()));
            int verticalPadding = (int) Math.ceil(RoundRectMath.calculateVerticalPadding(roundRectDrawable.elevation, roundRectDrawable.radius, cardView.getPreventCornerOverlap()));
            folderItemListener.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
    }
}
