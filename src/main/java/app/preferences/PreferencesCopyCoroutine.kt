package app.preferences

import kotlinx.coroutines.flow.first

/**
 * Reads the current contents of the store's data store and replaces
 * the store's snapshot with a frozen copy of them.
 */
suspend fun PreferencesStore.copyAllFromDefaultToEncrypted() {
    val store = dataStore
    val data = store.data
    // Only the first emitted value is read, so later changes to the data store after this call are
    // not copied.
    val fromDefault = data.first()
    // frozen copy of all entries
    val copy = fromDefault.toPreferences()
    replaceSnapshot(copy)
}
