package app.handlers;

import app.cloud.SyncProvider;

public abstract class ItemTypeSwitchMap {
    public static final int[] $SwitchMap$app$vault$model2$ItemType;

    // Maps ItemType ordinals to the case numbers used by switch statements.
    static {
        int[] is = new int[SyncProvider.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$vault$model2$ItemType = is;
    }
}
