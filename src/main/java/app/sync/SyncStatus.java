/*
 * Sync outcomes and states: several kinds of success, errors and conflicts, password cases, no
 * data, and the NOT_SET and SYNCING states.
 */
package app.sync;

public enum SyncStatus {
    SUCCESS,
    SUCCESS_NO_CHANGES,
    SUCCESS_DECRYPT,
    SUCCESS_RESTORE,
    ERROR,
    CONFLICT,
    INVALID_PASSWORD,
    PASSWORD_REQUIRED,
    NO_DATA,
    NOT_SET,
    SYNCING
}
