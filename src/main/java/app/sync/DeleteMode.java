/*
 * Two delete modes, one named for the remote copy and one for the local copy.
 */
package app.sync;

public enum DeleteMode {
    DELETE_REMOTE,
    DELETE_LOCAL
}
