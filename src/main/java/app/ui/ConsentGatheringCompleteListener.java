/*
 * Callback invoked when consent gathering completes; it receives no result or error.
 */
package app.ui;

public interface ConsentGatheringCompleteListener {
    void onComplete();
}
