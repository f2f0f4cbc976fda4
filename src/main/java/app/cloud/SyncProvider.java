package app.cloud;

/**
 * The cloud services a backup syncs with. name() names the provider's sync folder and preference
 * keys; the ordinal is what the switch over providers uses, with AZURE at 4. PROVIDER_2 and
 * PROVIDER_3 are constants the code never names; they keep those ordinals.
 */
public enum SyncProvider {
    GOOGLE_DRIVE,
    DROPBOX,
    /**
     * Ordinals are positional: removing or reordering any constant moves AZURE off 4.
     */
    PROVIDER_2,
    PROVIDER_3,
    AZURE
}
