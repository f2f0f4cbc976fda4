// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.view;

public interface InsetsListener {
    app.view.WindowInsetsWrapper onApplyWindowInsets(android.view.View a0, app.view.WindowInsetsWrapper a1);
}
