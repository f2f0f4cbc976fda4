package app.callbacks

import app.vault.model.Icon
import kotlinx.coroutines.CoroutineScope

/**
 * Names LoadIconsCoroutine uses for the icon helpers of this package.
 */

/** Icon order by name (EntryComparator kind 0). */
@Suppress("UNCHECKED_CAST")
fun IconComparator(kind: Int): Comparator<Icon> = EntryComparator(kind) as Comparator<Icon>

/** The main-thread step that shows the loaded standard icons (IconListUpdater). */
@Suppress("UNCHECKED_CAST")
fun ShowIconsCoroutine(fragment: IconPickerFragment): suspend CoroutineScope.() -> Unit =
    IconListUpdater(fragment, null) as suspend CoroutineScope.() -> Unit
