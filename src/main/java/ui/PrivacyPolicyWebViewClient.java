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
        // GONE, not INVISIBLE, so the hidden loading view no longer takes layout space over the
        // page.
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * The policy page is an asset named after the device language; a language without its own
     * page (the asset is missing) gets the English one.
     */
    @Override
    public void onReceivedError(WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error) {
        super.onReceivedError(view, request, error);
        String url = request.getUrl().toString();
        String english = "file:///android_asset/privacy_policy/privacy_policy_en.html";
        // Only main-frame failures under the policy folder fall back. The English URL itself is
        // excluded, so a failing English page does not reload itself over and over.
        if (request.isForMainFrame() && url.startsWith("file:///android_asset/privacy_policy/") && !url.equals(english)) {
            view.loadUrl(english);
        }
    }
}
