// Stand-in (stubs/): Mobile Ads' AdRequest (com.google.android.gms:play-services-ads). No ad service
// here: a request carries nothing, and every load with it ends in the caller's failure callback.
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
