// Stand-in (stubs/): Mobile Ads' LoadAdError (com.google.android.gms:play-services-ads). The stand-in
// loads all end with code 3 (AdRequest.ERROR_CODE_NO_FILL). (The library's public constructor also
// takes a ResponseInfo; there is none here.)
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
