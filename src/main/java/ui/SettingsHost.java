package ui;

/**
 * Marks the activity that hosts the settings pages (the preference fragments are swapped into its
 * container and open their sub-pages through it).
 */
public interface SettingsHost {
}
