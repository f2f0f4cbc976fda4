// Stand-in (stubs/): UMP's per-app component, under the name the tree's ConsentManager uses
// (fromContext(...) is UserMessagingPlatform.getConsentInformation's first step). Its executor runs
// the update at once; the update posts its answer to the main thread.
package app.consent;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Executor executor = Runnable::run;
    public final Provider<ConsentInformation> informationProvider;

    private ConsentComponent() {
        ConsentInformation information = new ConsentInformation(this);
        informationProvider = () -> information;
    }

    public static synchronized ConsentComponent fromContext(Context context) {
        if (instance == null) {
            instance = new ConsentComponent();
        }
        return instance;
    }
}
