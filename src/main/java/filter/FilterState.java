package filter;

/**
 * Type of SearchActivity's filterState field. The search screen declares the field but nothing
 * in the app reads or sets it (the filter runs from the text watcher: SearchTextWatcher,
 * FilterLauncher), so the type has no members.
 */
public final class FilterState {
    /**
     * No instance can be made, so any field of this type can only ever be null.
     */
    private FilterState() {
    }
}
