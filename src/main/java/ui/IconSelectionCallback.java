package ui;

/**
 * The sync progress callback (BaseSyncManager.progressReporter): setProgress(0..100) is called as
 * a sync advances. The Dropbox and Drive workers pass a lambda; the Azure worker builds one with
 * ui.IconSelectionCallback(worker, 7) (IconSelectionCallbacks.kt), which reports through
 * app.wrapper.IconSelectionCallback.reportProgress.
 */
public interface IconSelectionCallback {
    /**
     * Values run from 0 to 100, and the Azure form passes each one on unchanged to reportProgress.
     */
    void setProgress(int progress);
}
