package app.handlers

import com.google.android.gms.internal.play_billing.C_2

// What the forgot-password dialog (ActionDialogListener) logs with its "forgot_password" event.

/** The device language, e.g. "en". */
fun getLanguageCode(): String = C_2.p()

/** The local date and time, in the backend's format. */
fun getTimePart(): String = C_2.q()
