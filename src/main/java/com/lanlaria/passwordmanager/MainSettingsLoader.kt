/*
 * Reads whether fingerprint login is on, off the main thread, then hands the result to
 * SettingsBillingSetup on the main dispatcher.
 */
package com.lanlaria.passwordmanager

import androidx.biometric.BiometricManager
import androidx.preference.PreferenceManager
import com.lanlaria.passwordmanager.SettingsActivity.MainSettingsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainSettingsLoader(
    private val fragment: MainSettingsFragment,
) {

    suspend fun run() {
        // Set on the fragment first, as the lookups below use it.
        fragment.mContext = fragment.requireContext()
        val prefs = PreferenceManager.getDefaultSharedPreferences(fragment.mContext)
        val biometricManager = BiometricManager.from(fragment.mContext)
        var fingerprintEnabled = false
        try {
            // True only if the device can authenticate and the user enabled it; a thrown check
            // leaves it false.
            fingerprintEnabled = biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS &&
                prefs.getBoolean("fingerprintAuth", false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The first flag starts false; the second carries the fingerprint result.
        withContext(Dispatchers.Main, SettingsBillingSetup(fragment, prefs, Ref.BooleanRef().apply { element = false }, Ref.BooleanRef().apply { element = fingerprintEnabled }, null) as suspend CoroutineScope.() -> Unit)
    }
}
