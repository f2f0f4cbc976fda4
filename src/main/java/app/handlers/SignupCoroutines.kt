package app.handlers

import com.lanlaria.passwordmanager.SignupActivity

/** Signup button, normal signup: default folders and encryption key, off the main thread. */
suspend fun signupCoroutine(activity: SignupActivity) =
    StartCreateDefaultFoldersCoroutine(activity).invoke()

/** Signup button after a v18 migration without password: encrypts the account with the new one. */
suspend fun migrationPasswordCoroutine(activity: SignupActivity) =
    StartEncryptAccountCoroutine(activity).invoke()
