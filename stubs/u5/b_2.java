// Stand-in (stubs/): Firebase Functions client (FirebaseFunctions) under the shrunk name the tree's
// DispatchCallback (kind 23) casts it to. No members of its own: see FirebaseFunctions.
package u5;

import com.google.firebase.functions.FirebaseFunctions;

public class b_2 extends FirebaseFunctions {
    protected b_2() {
    }
}
