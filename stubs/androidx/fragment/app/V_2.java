// Stand-in (stubs/): activity-result contract under the first commit's internal name (GoogleDriveFragment:
// V_2(2)); kind 2 is ActivityResultContracts.StartActivityForResult: the Intent is launched as is and
// the result comes back as an ActivityResult.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public class V_2 extends ActivityResultContract<Intent, ActivityResult> {
    private final ActivityResultContracts.StartActivityForResult delegate = new ActivityResultContracts.StartActivityForResult();
    public final int kind;

    /**
     * Kind is only stored: every kind runs StartActivityForResult here.
     */
    public V_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
