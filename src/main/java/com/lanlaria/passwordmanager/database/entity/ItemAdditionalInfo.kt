/*
 * Holds an item's password history and optional expiry date, both empty by default.
 */
package com.lanlaria.passwordmanager.database.entity

import androidx.annotation.Keep
import java.util.Date

@Keep
data class ItemAdditionalInfo(
    var passwordHistory: List<PasswordHistory> = listOf(),
    var passwordExpiresOn: Date? = null
)
