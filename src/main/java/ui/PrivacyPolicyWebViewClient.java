package ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the privacy policy fragment's loading view once the policy page has loaded.
 */
public final class PrivacyPolicyWebViewClient extends WebViewClient {
    public final View loadingView;

    public PrivacyPolicyWebViewClient(View loadingView) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingView, "loadingView");
        this.loadingView = loadingView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.loadingView.setVisibility(View.GONE);
    }
}
