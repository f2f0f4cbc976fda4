package app.wrapper

import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.view.WindowInsetsWrapper
import com.google.android.material.internal.NavigationMenuPresenter
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import java.lang.reflect.Field
import java.util.WeakHashMap

// The fields of CoordinatorLayout, NavigationView and NavigationMenuPresenter that the bundled
// copies of their inset and menu code in IconSelectionCallback (kind 12, the default
// onApplyWindowInsets kind, onMenuItemSelected) read and write. The libraries keep them private,
// so these extensions (which Kotlin picks over the inaccessible members) use the public API where
// there is one and otherwise the views' own fields.

private fun declaredField(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * Weak keys: an entry goes once its layout is garbage-collected, so this map never keeps a
 * detached layout alive. The insets live here because the view's own field has another type.
 */
private val lastInsets = WeakHashMap<CoordinatorLayout, WindowInsetsWrapper>()

/** The insets the copied listener saw last, per layout (the view's own field holds WindowInsetsCompat). */
internal var CoordinatorLayout.mLastInsets: WindowInsetsWrapper?
    get() = lastInsets[this]
    set(value) {
        // A null value is stored as an entry too; the getter returns null for it and for a layout
        // never set, so callers cannot tell the two apart.
        lastInsets[this] = value
    }

/** Whether the layout draws its status bar background (the view's own flag, read by its onDraw). */
internal var CoordinatorLayout.mDrawStatusBarBackground: Boolean
    get() = declaredField(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = declaredField(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

/** The view's menu presenter. */
internal val NavigationView.presenter: NavigationMenuPresenter
    get() = declaredField(NavigationView::class.java, "presenter").get(this) as NavigationMenuPresenter

/** The item-selected listener set with setNavigationItemSelectedListener (no public getter). */
internal val NavigationView.listener: NavigationView.OnNavigationItemSelectedListener?
    get() = declaredField(NavigationView::class.java, "listener").get(this) as NavigationView.OnNavigationItemSelectedListener?

/** The top inset the menu's top padding follows. */
internal var NavigationMenuPresenter.paddingTopDefault: Int
    get() = declaredField(NavigationMenuPresenter::class.java, "paddingTopDefault").getInt(this)
    set(value) = declaredField(NavigationMenuPresenter::class.java, "paddingTopDefault").setInt(this, value)

/** The layout the header views are added to. */
internal val NavigationMenuPresenter.headerLayout: LinearLayout
    get() = declaredField(NavigationMenuPresenter::class.java, "headerLayout").get(this) as LinearLayout

/**
 * There is a public getter for this one, so no reflective lookup. The other properties look up
 * their field again on every access, and a renamed field fails only at that access.
 */
internal val NavigationMenuPresenter.behindStatusBar: Boolean
    get() = isBehindStatusBar

/** The menu's list view; NavigationView creates it in its constructor, so this returns that one. */
internal val NavigationMenuPresenter.menuView: NavigationMenuView
    get() = getMenuView(null) as NavigationMenuView
