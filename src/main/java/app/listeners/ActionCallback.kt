package app.listeners

import app.callbacks.IconPickerFragment
import app.wrapper.IconSelectionCallback

/**
 * The standard-icon picker's selection callback as LoadIconsCoroutine names it: the merged
 * IconSelectionCallback for the fragment (any kind but 3 selects the IconPickerFragment role of
 * onIconSelected: RESULT_OK with the icon extras, then finish).
 */
fun ActionCallback(fragment: IconPickerFragment, kind: Int): IconSelectionCallback =
    IconSelectionCallback(fragment, kind)
