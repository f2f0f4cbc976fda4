/*
 * Holds one shared WeakHashMap, whose entries drop once their keys are garbage collected.
 */
package app.ads.ui;

import java.util.WeakHashMap;

public abstract class ActiveViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}
