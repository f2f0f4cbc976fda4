package ui

/**
 * The progress callback the Azure worker builds as IconSelectionCallback(this, 7): progress goes
 * through app.wrapper.IconSelectionCallback.reportProgress (kind 7 Azure, 8 Dropbox, else Drive).
 */
fun IconSelectionCallback(target: Any?, kind: Int): IconSelectionCallback {
    // The reporter is built once, so every setProgress call on this callback goes to the same
    // reporter.
    val reporter = app.wrapper.IconSelectionCallback(target, kind)
    return object : IconSelectionCallback {
        // Each progress value is forwarded as it is, with no scaling or clamping.
        override fun setProgress(progress: Int) = reporter.reportProgress(progress)
    }
}
