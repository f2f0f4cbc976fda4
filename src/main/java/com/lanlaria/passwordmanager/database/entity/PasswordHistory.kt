/*
 * One past password value, with a random id and the creation time by default.
 */
package com.lanlaria.passwordmanager.database.entity

import androidx.annotation.Keep
import java.util.Date
import java.util.UUID

@Keep
data class PasswordHistory(
    val id: UUID = UUID.randomUUID(),
    val date: Date = Date(),
    val value: String
)
