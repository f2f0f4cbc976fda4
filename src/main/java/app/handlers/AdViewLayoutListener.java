/*
 * Loads a banner ad into one of five activity types from a global layout callback. The integer
 * index given at construction picks the activity: 0 is DetailActivity, 1 is IconsActivity, 2 is
 * MainActivity, 3 is SearchActivity, and any other value is SettingsActivity. Each branch casts
 * the stored activity to its type and sets a boolean flag on it, so that later layout passes do
 * nothing. It then sets the ad unit id and an ad size derived from the host and its ad container,
 * builds a default AdRequest and loads it. Only the MainActivity branch also attaches an
 * AdLoadCallback, and any unset adView, binding or container raises Kotlin's
 * uninitialized-property exception.
 */
package app.handlers;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import views.ContentBinding;
import app.core.AccountDao;
import databinding.DetailBinding;

import com.lanlaria.passwordmanager.DetailActivity;
import com.lanlaria.passwordmanager.IconsActivity;
import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.SearchActivity;
import com.lanlaria.passwordmanager.SettingsActivity;
import com.google.android.gms.internal.ads.Gj;
import com.google.android.gms.internal.ads.Qc;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves one activity. The callback may run many times, so a flag held on the
 * activity, not on this object, keeps the load to a single run.
 */
public final class AdViewLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the switch branch in onGlobalLayout, so it also fixes which activity subclass the
     * activity field must hold. A mismatch makes that branch's cast throw ClassCastException.
     */
    public final int index;
    /**
     * The host whose ad view, binding or container is read and whose once-only flag is written.
     */
    public final AppCompatActivity activity;

    public AdViewLayoutListener(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    // loads the banner ad once, after the layout has been measured
    @Override
    public void onGlobalLayout() {
        int i = index;
        AppCompatActivity activity = this.activity;
        // The index is not checked for range. Values below 0 or above 3 fall through to the
        // SettingsActivity branch.
        switch (i) {
            // Index 0: DetailActivity keeps its ad view in overlayView and its container in
            // DetailBinding.adViewContainer.
            case 0: {
                int flags = DetailActivity.DEFAULT_FLAGS;
                DetailActivity host = (DetailActivity) activity;
                AdView ad2;
                // The flag is set before any field is checked. Once a pass reaches this point,
                // every later pass skips the load, even when this pass throws on an unset field.
                if (!host.pendingRefresh) {
                    host.pendingRefresh = true;
                    // The ad view is read from the host field again before each use instead of
                    // being kept in a local, and each read gets its own null check.
                    ad2 = host.overlayView;
                    if (ad2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    } else {
                        // The unit id and then the size are set before loadAd, because the ads SDK
                        // needs both in place before a request is made.
                        ad2.setAdUnitId("YOUR_AD_UNIT_ID");
                        ad2 = host.overlayView;
                        if (ad2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                            throw null;
                        } else {
                            DetailBinding binding2 = host.binding;
                            if (binding2 != null) {
                                FrameLayout holder = (FrameLayout) binding2.adViewContainer;
                                // The size is the value returned by C_2.j for the host and its
                                // container. It is computed here, after layout, rather than when
                                // the activity is created.
                                var adSize = com.google.android.gms.internal.play_billing.C_2.j(host, holder);
                                ad2.setAdSize(adSize);

                                // A fresh default request with nothing added to the builder is
                                // built for this one load.
                                var builder = new AdRequest.Builder();
                                AdRequest request = builder
                                        .build();

                                ad2 = host.overlayView;
                                if (ad2 != null) {
                                    ad2.loadAd(request);

                                    // This break leaves the switch after a successful load. The
                                    // throw statements after it run only when a field was null.
                                    break;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Index 1: IconsActivity, whose once-only flag is named initialized and whose
            // container sits on an AccountDao binding.
            case 1: {
                int flags = IconsActivity.DEFAULT_INDEX;
                IconsActivity host = (IconsActivity) activity;
                AdView ad2;
                // As in every branch, the flag is flipped first, so a failure below is not retried
                // on the next layout pass.
                if (!host.initialized) {
                    host.initialized = true;
                    ad2 = host.adView;
                    if (ad2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    } else {
                        ad2.setAdUnitId("YOUR_AD_UNIT_ID");
                        ad2 = host.adView;
                        if (ad2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                            throw null;
                        } else {
                            AccountDao binding2 = host.binding;
                            if (binding2 != null) {
                                FrameLayout holder = (FrameLayout) binding2.adViewContainer;
                                // The size is derived from the host and its container, the same
                                // way as in the other branches.
                                var adSize = com.google.android.gms.internal.play_billing.C_2.j(host, holder);
                                ad2.setAdSize(adSize);

                                var builder = new AdRequest.Builder();
                                AdRequest request = builder
                                        .build();

                                ad2 = host.adView;
                                if (ad2 != null) {
                                    ad2.loadAd(request);

                                    break;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Index 2: MainActivity. Its container is one level deeper, on the q field of the Gj
            // binding, which is cast to ContentBinding.
            case 2: {
                int flags = MainActivity.DEFAULT_OPENS;
                MainActivity host = (MainActivity) activity;
                AdView ad2;
                // adsLoaded guards this branch the same way pendingRefresh and initialized guard
                // the others.
                if (!host.adsLoaded) {
                    host.adsLoaded = true;
                    ad2 = host.adView;
                    if (ad2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    } else {
                        ad2.setAdUnitId("YOUR_AD_UNIT_ID");
                        ad2 = host.adView;
                        if (ad2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                            throw null;
                        } else {
                            Gj binding2 = host.binding;
                            if (binding2 != null) {
                                FrameLayout holder = (FrameLayout) ((ContentBinding) binding2.q)
                                        .adViewContainer;
                                var adSize = com.google.android.gms.internal.play_billing.C_2.j(host, holder);
                                ad2.setAdSize(adSize);

                                ad2 = host.adView;
                                if (ad2 != null) {
                                    // Only this branch registers a listener. It does so before
                                    // loadAd, so the AdLoadCallback built for the host is in place
                                    // when the load reports its outcome.
                                    ad2.setAdListener(new AdLoadCallback(host));

                                    var builder = new AdRequest.Builder();
                                    AdRequest request = builder
                                            .build();

                                    ad2 = host.adView;
                                    if (ad2 != null) {
                                        ad2.loadAd(request);

                                        break;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adView");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Index 3: SearchActivity. Its container is the q field of the Qc binding, cast
            // straight to FrameLayout with no intermediate binding.
            case 3: {
                int flags = SearchActivity.DEFAULT_FLAGS;
                SearchActivity host = (SearchActivity) activity;
                AdView ad2;
                // SearchActivity uses a field named pendingRefresh as its once-only flag, just as
                // DetailActivity does.
                if (!host.pendingRefresh) {
                    host.pendingRefresh = true;
                    ad2 = host.adView;
                    if (ad2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    } else {
                        ad2.setAdUnitId("YOUR_AD_UNIT_ID");
                        ad2 = host.adView;
                        if (ad2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                            throw null;
                        } else {
                            Qc binding2 = host.binding;
                            if (binding2 != null) {
                                FrameLayout holder = (FrameLayout) binding2.q;
                                var adSize = com.google.android.gms.internal.play_billing.C_2.j(host, holder);
                                ad2.setAdSize(adSize);

                                var builder = new AdRequest.Builder();
                                AdRequest request = builder
                                        .build();

                                ad2 = host.adView;
                                if (ad2 != null) {
                                    ad2.loadAd(request);

                                    break;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                break;
            }
            // Every index other than 0 to 3, negatives included, lands here and casts to
            // SettingsActivity.
            default: {
                int flags = SettingsActivity.DEFAULT_VALUE;
                SettingsActivity host = (SettingsActivity) activity;
                AdView ad2;
                // hasPendingState is the once-only flag for this host.
                if (!host.hasPendingState) {
                    host.hasPendingState = true;
                    ad2 = host.adView;
                    if (ad2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adView");
                        throw null;
                    } else {
                        ad2.setAdUnitId("YOUR_AD_UNIT_ID");
                        ad2 = host.adView;
                        if (ad2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adView");
                            throw null;
                        } else {
                            // SettingsActivity holds the container directly instead of through a
                            // binding, so the error for a missing value names adViewContainer.
                            FrameLayout holder = host.adViewContainer;
                            if (holder != null) {
                                var adSize = com.google.android.gms.internal.play_billing.C_2.j(host, holder);
                                ad2.setAdSize(adSize);

                                var builder = new AdRequest.Builder();
                                AdRequest request = builder
                                        .build();

                                ad2 = host.adView;
                                if (ad2 != null) {
                                    ad2.loadAd(request);

                                    break;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adViewContainer");
                            throw null;
                        }
                    }
                }
                break;
            }
        }
    }
}
