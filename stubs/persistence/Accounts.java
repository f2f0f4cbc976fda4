// Stand-in (stubs/): Firebase Functions' FirebaseFunctions.getInstance(), under the name the tree's
// CompatUtils calls.
package persistence;

import backend.Backend;

public final class Accounts {
    private Accounts() {
    }

    public static Backend getInstance() {
        Backend.instance.readSetting();
        return Backend.instance;
    }
}
