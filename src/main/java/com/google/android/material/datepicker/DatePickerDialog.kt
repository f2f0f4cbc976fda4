package com.google.android.material.datepicker

/** Target of ClickHandler kind 8: a date picker whose confirm button was clicked. */
fun interface DatePickerDialog {
    /**
     * A fun interface, so a Kotlin lambda can stand for it; no date is passed.
     */
    fun onDateSelected()
}
