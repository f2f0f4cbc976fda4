package views;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the main screen's content (the include inside the drawer): ad container, add
 * button, loading layout, toolbar buttons, folder tabs and the tag pager.
 */
public final class ContentBinding {
    public final FrameLayout adContainer;
    public final FloatingActionButton fab;
    public final LinearLayout loadingLayout;
    public final TextView actionText;
    public final LinearLayout menuButton;
    public final TabLayout tabLayout;
    public final LinearLayout optionsButton;
    public final ViewPager2 viewPager;

    // The same views under the names other callers read.
    public final FrameLayout adViewContainer;
    public final FrameLayout frame;
    public final LinearLayout loadingView;

    /**
     * Only eight views are passed in. The three alias fields are set from adContainer and
     * loadingLayout rather than taken as arguments.
     */
    public ContentBinding(FrameLayout adContainer, FloatingActionButton fab, LinearLayout loadingLayout,
            TextView actionText, LinearLayout menuButton, TabLayout tabLayout, LinearLayout optionsButton,
            ViewPager2 viewPager) {
        this.adContainer = adContainer;
        this.fab = fab;
        this.loadingLayout = loadingLayout;
        this.actionText = actionText;
        this.menuButton = menuButton;
        this.tabLayout = tabLayout;
        this.optionsButton = optionsButton;
        this.viewPager = viewPager;
        // The aliases point at the very same view objects, so a change made through one name, such
        // as visibility, shows through the others.
        this.adViewContainer = adContainer;
        this.frame = adContainer;
        this.loadingView = loadingLayout;
    }
}
