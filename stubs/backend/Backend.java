// Stand-in (stubs/): Firebase Functions client (FirebaseFunctions) under the name the tree's
// CompatUtils uses; Backend.instance is the one client (FirebaseFunctions.getInstance() and
// persistence.Accounts.getInstance() hand out the same object).
package backend;

public class Backend extends app.api.ApiClient {
    public static final Backend instance = new Backend();

    private Backend() {
    }
}
