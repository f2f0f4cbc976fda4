/*
 * A FrameLayout whose image scale type and media content setters accept values but store and apply
 * nothing.
 */
package app.ads.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import media.AdMediaContent;

public final class NativeAdView extends FrameLayout {
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(AdMediaContent mediaContent) {
    }

    public NativeAdView(Context context) {
        super(context);
    }
}
