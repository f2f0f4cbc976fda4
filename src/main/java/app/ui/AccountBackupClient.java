package app.ui;

/**
 * What the backend is told about the device with each account request: app version, OS name and
 * version, and language.
 */
public final class AccountBackupClient {
    public final String appVersion;
    public final String os;
    public final String osVersion;
    public final String langCode;

    /**
     * The values are stored as passed; none is checked for null.
     */
    public AccountBackupClient(String appVersion, String os, String osVersion, String langCode) {
        this.appVersion = appVersion;
        this.os = os;
        this.osVersion = osVersion;
        this.langCode = langCode;
    }
}
