package core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AppConfig;

/** Hands out the app's remote configuration (ResetPasswordActivity). */
public final class ConfigProvider {

    private ConfigProvider() {
    }

    /**
     * Each call builds a new AppConfig, but all of them wrap the same default Remote Config
     * instance.
     */
    public static AppConfig get() {
        return new AppConfig(FirebaseRemoteConfig.getInstance());
    }
}
