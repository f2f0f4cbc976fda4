/*
 * Holds a mutable ad state record: selection and lock flags, a position with an offset, a mode, an
 * enabled flag and an untyped source object. It has three constructors: defaults, source-only and
 * copy.
 */
package app.ads.ui;

import com.google.android.gms.internal.ads.SF;
import com.google.android.gms.internal.ads.jF;

public final class AdState {
    public boolean selected;
    public int position;
    public int offset;
    public boolean locked;
    public int mode;
    public Object source;
    public boolean enabled;

    /**
     * Position starts at -1 and mode at 1, unlike the zero defaults Java would give.
     */
    public AdState() {
        this.selected = false;
        this.position = -1;
        this.offset = 0;
        this.locked = false;
        this.mode = 1;
        this.enabled = false;
    }

    /**
     * Selected becomes true only when the OR of the old flag and amount equals 1. For example,
     * amount 1 sets it, amount 0 keeps it, and amount 2 clears it (0|2 and 1|2 are not 1).
     */
    public void addToPosition(int amount) {
        this.selected = ((this.selected ? 1 : 0) | amount) == 1;
        this.position += amount;
    }

    /**
     * Every field but source keeps Java defaults here, so position is 0 and mode is 0, not -1 and
     * 1.
     */
    public AdState(jF source) {
        this.source = source;
    }

    public AdState(AdState other) {
        this.selected = other.selected;
        this.position = other.position;
        this.offset = other.offset;
        this.locked = other.locked;
        this.mode = other.mode;
        // The cast throws ClassCastException if source is non-null and not an SF; null passes
        // through.
        this.source = (SF) other.source;
        this.enabled = other.enabled;
    }
}
