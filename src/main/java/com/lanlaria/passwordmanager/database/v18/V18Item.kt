/*
 * Holds one stored entry, with nullable credential fields, a non-null tag string and a Long
 * modification time.
 */
package com.lanlaria.passwordmanager.database.v18

data class V18Item(
    val id: String,
    val name: String?,
    val img: String,
    val username: String?,
    val pass: String?,
    val web: String?,
    val note: String?,
    val tag: String,
    val modifiedOn: Long
)
