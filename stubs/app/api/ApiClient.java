// Stand-in (stubs/): Firebase Functions client (FirebaseFunctions) under the name the tree's
// TagMenuListener casts it to. No members of its own: see FirebaseFunctions.
package app.api;

public class ApiClient extends u5.b_2 {
    protected ApiClient() {
    }
}
