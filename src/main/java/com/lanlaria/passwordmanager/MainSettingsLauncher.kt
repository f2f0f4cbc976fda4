/*
 * Runs MainSettingsLoader on the IO dispatcher when invoked; the call returns only after the
 * loader, including its switch to the main dispatcher, finishes.
 */
package com.lanlaria.passwordmanager

import com.lanlaria.passwordmanager.SettingsActivity.MainSettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainSettingsLauncher(private val fragment: MainSettingsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            MainSettingsLoader(fragment).run()
        }
    }
}
