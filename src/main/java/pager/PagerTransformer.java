package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformers of the app's pagers; the kind picks the effect. Kind 1 (IconsActivity's icon
 * tabs): pages leaving the centre shrink a little and fade, so the tab change reads as a zoom-out.
 * Other kinds leave pages untouched.
 */
public final class PagerTransformer implements ViewPager2.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    public final int kind;

    public PagerTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (kind != 1) {
            return;
        }
        // Beyond ±1 the page is fully off screen. Its alpha comes back at the last line once it
        // re-enters range.
        if (position < -1f || position > 1f) {
            // off screen
            page.setAlpha(0f);
            return;
        }
        // The page shrinks as it leaves the centre, down to a floor: at position 0.1 the scale is
        // 0.9, and from 0.15 on it is 0.85.
        float scale = Math.max(MIN_SCALE, 1f - Math.abs(position));
        float verticalMargin = page.getHeight() * (1f - scale) / 2f;
        float horizontalMargin = page.getWidth() * (1f - scale) / 2f;
        // The shift pulls a shrunken page back toward the centre, rightward on the left side and
        // leftward on the right side.
        page.setTranslationX(position < 0f ? horizontalMargin - verticalMargin / 2f
                : -horizontalMargin + verticalMargin / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Scale 0.85..1 maps linearly to alpha 0.5..1. Scale 0.9 gives 0.5 + (0.05 / 0.15) × 0.5 ≈
        // 0.67.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1f - MIN_SCALE) * (1f - MIN_ALPHA));
    }
}
