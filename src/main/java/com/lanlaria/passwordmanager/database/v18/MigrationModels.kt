package com.lanlaria.passwordmanager.database.v18

import app.vault.model.EncryptionInfo
import app.vault.model2.Account2
import app.vault.model2.FolderEntity
import app.vault.model2.Item
import app.vault.model2.ItemTag
import app.vault.model2.Tag
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The entity builders runV18Migration (Migration.kt) calls with named arguments, over the Java
// constructors of the entities (Kotlin allows no named arguments on Java constructors).

/** The migration's main folder: a new random id, and the default folder when the flag is set. */
fun FolderEntity(name: String, changePasswordNotification: Boolean): FolderEntity =
    app.vault.model2.FolderEntity(null, 25, name, changePasswordNotification)

/** A tag in folder [parent] with a new random id; [isSpecial] marks the virtual All / Favorite tags. */
fun Tag(parent: String, name: String, icon: String, isSpecial: Boolean): Tag =
    app.vault.model2.Tag(parent, name, icon, isSpecial, 0)

/** An item in folder [parent]; [img] is its icon, and it has no expiry date. */
fun Item(
    id: String,
    parent: String,
    name: String?,
    username: String?,
    password: String?,
    url: String?,
    note: String?,
    img: String
): Item = app.vault.model2.Item(id, parent, name, username, password, url, note, img, 0)

/** The key material with the default PBKDF2 / AES-GCM parameters, the salt and the wrapped key. */
fun EncryptionInfo(keySalt: String, encryptionKey: String): EncryptionInfo =
    app.vault.model.EncryptionInfo(keySalt, encryptionKey)

/** A new account with a random id, created now. */
fun Account2(email: String?, accountSecret: EncryptionInfo): Account2 =
    app.vault.model2.Account2(email, accountSecret)

/** The id of a tag, under the name the migration reads. */
val Tag.id: String get() = tagId

/** The id of an item, under the name the migration reads. */
val Item.id: String get() = itemId

/**
 * The DAO's migration with an explicit continuation, as Migration.kt calls it from
 * suspendCoroutineUninterceptedOrReturn: runs the suspending insert and returns its result or
 * COROUTINE_SUSPENDED.
 */
fun MigrationDao.migration(
    account2: Account2,
    folderEntity: FolderEntity,
    tagList: List<Tag>,
    itemList: List<Item>,
    itemTagList: List<ItemTag>,
    continuation: Continuation<Unit>
): Any? = suspend { migration(account2, folderEntity, tagList, itemList, itemTagList) }
    .startCoroutineUninterceptedOrReturn(continuation)
