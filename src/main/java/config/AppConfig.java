package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The app's remote configuration as the reset screen holds it: the Remote Config client. */
public final class AppConfig {
    public final FirebaseRemoteConfig remoteConfig;

    /**
     * Keeps the client exactly as passed; ConfigProvider always passes the shared
     * FirebaseRemoteConfig instance.
     */
    public AppConfig(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
