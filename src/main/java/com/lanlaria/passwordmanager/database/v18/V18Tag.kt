/*
 * Holds one tag record, with a nullable name, deleted and modified flags, and a modification time.
 */
package com.lanlaria.passwordmanager.database.v18

data class V18Tag(
    val id: String,
    val name: String?,
    val deleted: Boolean?,
    val modified: Boolean?,
    val img: String,
    val modifiedOn: Long
)
