package support

/**
 * Device details sent with the failed-login alert (os, osVersion, langCode): the
 * AccountBackupClient that C_2.k(context) builds and the login handlers pass to
 * LoginActivity.handleFailedLogin.
 */
typealias DeviceInfo = app.ui.AccountBackupClient
