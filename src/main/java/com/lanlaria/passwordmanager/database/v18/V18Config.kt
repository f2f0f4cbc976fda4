/*
 * Settings read from the old database's config column, all nullable.
 */
package com.lanlaria.passwordmanager.database.v18

data class V18Config(
    val removeAds: Boolean?,
    val autoLock: Boolean?,
    val fingerprint: Boolean?,
    val appCode: String?,
    val appcodeEmail: String?
)
