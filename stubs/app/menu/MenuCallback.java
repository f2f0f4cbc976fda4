// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.menu;

public interface MenuCallback {
    boolean onMenuItemSelected(app.menu.MenuModel a0, android.view.MenuItem a1);
    void onMenuModeChange(app.menu.MenuModel a0);
}
