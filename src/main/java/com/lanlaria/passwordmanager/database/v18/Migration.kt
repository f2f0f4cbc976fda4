/*
 * Moves the old v18 database into the current model in one pass. Its three encrypted columns are
 * decrypted and parsed with Gson into items, tags and config; everything goes under a new main
 * folder, with old tag ids remapped to new Tag ids. A new data key is locked with a key derived
 * from the old app code, or a random one, before the DAO stores it all and the old database is
 * deleted.
 */
package com.lanlaria.passwordmanager.database.v18

import android.annotation.SuppressLint
import android.content.Context
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.preference.PreferenceManager
import com.lanlaria.passwordmanager.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import crypto.CryptoUtils
import app.vault.model2.Account2
import app.vault.model2.FolderEntity
import app.vault.model2.Item
import app.vault.model2.ItemTag
import app.vault.model2.Tag
import app.vault.model.EncryptionInfo
import java.util.UUID
import com.lanlaria.passwordmanager.database.v18.AppDatabaseKt.decryptJS
import com.lanlaria.passwordmanager.database.v18.AppDatabaseKt.deleteV18database
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@SuppressLint("Range")
suspend fun runV18Migration(context: Context, dao: MigrationDao) {
    //config col is the encrypted setting value
    //account col is encrypted list of accounts
    //filter col is tags
    val cursor = AppDatabase(context).data
    var configCol: String? = null
    var accountCol: String? = null
    var tagsCol: String? = null
    // Only the first row is read; a missing cursor, an empty result or a decryption failure leaves
    // columns null.
    if (cursor != null) if (cursor.moveToFirst()) {
        try {
            configCol = decryptJS(cursor.getString(cursor.getColumnIndex("config_col")))
            accountCol = decryptJS(cursor.getString(cursor.getColumnIndex("account_col")))
            tagsCol = decryptJS(cursor.getString(cursor.getColumnIndex("filter_col")))
        } catch (e: Exception) {
        }
    }
    val nameSpaceAll: FolderEntity = FolderEntity(
        name = context.resources.getString(R.string.main),
        changePasswordNotification = true
    )

    val accountXModelOld =
        object : TypeToken<List<V18Item>>() {}.type.let { Gson().fromJson<List<V18Item>>(accountCol, it) }
    val accountXXModelOld =
        object : TypeToken<List<V18Tag>>() {}.type.let { Gson().fromJson<List<V18Tag>>(tagsCol, it) }
    val accountModelOld =
        object : TypeToken<V18Config>() {}.type.let { Gson().fromJson<V18Config>(configCol, it) }

    val itemList: MutableList<Item> = ArrayList()
    // Maps old tag ids to new Tag ids, filled before any item is linked.
    val ti = HashMap<String?, String>()
    val tagList: MutableList<Tag> = ArrayList()
    val itemTagList: MutableList<ItemTag> = ArrayList()
    for (a in accountXXModelOld) {
        val tag = Tag(
            parent = nameSpaceAll.id,
            name = a.name ?: "-",
            icon = a.img.trim(),
            isSpecial = false
        )
        ti[a.id] = tag.id
        tagList.add(tag)
    }
    //Create Virtual tag
    val startAll = Tag(parent = nameSpaceAll.id, name = "All", icon = "0.png", isSpecial = true)
    val startFav =
        Tag(parent = nameSpaceAll.id, name = "Favorite", icon = "00.png", isSpecial = true)

    tagList.add(startAll)
    tagList.add(startFav)

    // Old ids "0" and "-1" link items to the special All and Favorite tags.
    ti["0"] = startAll.id
    ti["-1"] = startFav.id

    for (a in accountXModelOld) {
        val item = Item(
            id = UUID.randomUUID().toString(),
            parent = nameSpaceAll.id,
            name = a.name,
            username = a.username,
            password = a.pass,
            url = a.web,
            note = a.note,
            img = a.img.trim()
        )
        itemList.add(item)
        // The tag field is a comma list of old ids, so "0,3" gives links to All and to the tag
        // mapped from "3"; an unmapped id throws.
        for (t in a.tag.split(",")) {
            itemTagList.add(ItemTag(item.id, ti[t]!!))
        }
    }
    var secretKey = ""
    var didGenerateKey = false
    // With no stored app code, a random key is used and the flag records that no user password came
    // from migration.
    if (accountModelOld.appCode == null) {
        secretKey = UUID.randomUUID().toString()
        didGenerateKey = true
    } else {
        secretKey = accountModelOld.appCode
    }
    // The salt and secret key derive a lock key that encrypts the new data key; the account holds
    // only the salt and the encrypted key.
    val saltBytes = CryptoUtils.generateSalt()
    val secretKeyLock = CryptoUtils.deriveKey(secretKey, saltBytes)
    val encryptionKeyPassword = CryptoUtils.generateKey()
    val encryptedEncryptionKey =
        CryptoUtils.encrypt(
            CryptoUtils.keyToString(encryptionKeyPassword!!),
            secretKeyLock
        )

    val encryptionInfo = EncryptionInfo(
        keySalt = Base64.encodeToString(saltBytes, Base64.NO_WRAP),
        encryptionKey = encryptedEncryptionKey!!
    )

    val account = Account2(email = accountModelOld.appcodeEmail, accountSecret = encryptionInfo)

    // The flag is true only when the secret key was random rather than the old app code.
    CryptoUtils.getEncryptedPreferences(context).edit()
        .putString("password", secretKey)
        .putString("encryption_key", CryptoUtils.keyToString(encryptionKeyPassword))
        .putBoolean("no_pass_from_migration", didGenerateKey)
        .apply()

    var fingerprintEnabled: Boolean = accountModelOld.fingerprint == true
    val biometricManager: BiometricManager = BiometricManager.from(context)
    // Fingerprint login carries over only if the old config enabled it and the device can
    // authenticate now.
    if (biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
        fingerprintEnabled = false
    }
    // A null autoLock becomes false.
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putBoolean("autoLock", accountModelOld.autoLock ?: false)
        .putBoolean("fingerprintAuth", fingerprintEnabled).apply()

    // The DAO migration call saves folder, tags, items and links with the account; the old
    // database is deleted only after it resumes, so if it throws the old data stays.
    suspendCoroutineUninterceptedOrReturn<Unit> { dao.migration(
        account,
        nameSpaceAll,
        tagList,
        itemList,
        itemTagList, it
    ) }
    deleteV18database(context)
}
