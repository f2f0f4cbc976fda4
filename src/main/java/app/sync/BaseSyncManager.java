/*
 * Synchronises the local Room vault with a copy kept by a remote provider, working in a directory
 * under the app's files directory named after that provider. The entry point s() uses p() to load
 * the local log row and any fetched remote log, then takes one path: first upload, same-account
 * merge, password prompt, restore, or a conflict settled by the stored DeleteMode. b() does the
 * merging: it reconciles deleted entities, folders, icons, tags, items and item tags with JSON
 * files in the sync directory, applies the changes in one transaction and returns the files to
 * upload. f() zips those files, c() encrypts them with AES-GCM, and they are uploaded with the log
 * that d() writes; downloads go back through g() and j(). r() records the outcome in preferences
 * and ends by deleting the working directory, so on each path it comes after all file work.
 */
package app.sync;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import crypto.CryptoUtils;

import app.sync.RequestHandler;
import app.core.VaultDao;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import merge.ComparisonUtils;

import app.vault.model2.Account2;
import app.vault.model2.CustomIcon;
import app.vault.model2.DeletedEntity;
import app.vault.model2.FolderEntity;
import app.vault.model2.Item;
import app.vault.model2.ItemTag;
import app.vault.model2.Log2;
import app.vault.model2.Tag;

import app.cloud.SyncProvider;

import app.vault.model.EncryptionInfo;

import ui.IconSelectionCallback;

/**
 * Subclasses supply the four transfer operations for one provider, while the order of steps is
 * fixed here. localData, remoteData, encryptionKey and analytics are mutable state that the steps
 * of one run share through the instance, so two runs on the same instance would overwrite each
 * other's values.
 */
public abstract class BaseSyncManager {
    public final Context context;
    public final VaultDao localDao;
    public final SyncProvider provider;
    /**
     * Receives progress values between 0 and 100 through setProgress during n() and s().
     */
    public final IconSelectionCallback progressReporter;
    /**
     * May be null. When remote data exists and no matching local account does, s() then records
     * PASSWORD_REQUIRED or ERROR instead of deriving a key.
     */
    public final String password;
    /**
     * May be null. Read only after the same-account check fails and a password is present. A null
     * value or an unlisted mode yields CONFLICT when local data exists. DELETE_LOCAL restores from
     * the remote copy, and DELETE_REMOTE replaces the remote copy with local data.
     */
    public final DeleteMode conflictStrategy;
    /**
     * Gives each provider its own working directory, so runs for different providers do not share
     * files. Status keys in preferences use provider.name() directly, without this prefix.
     */
    public final String syncPrefix;
    /**
     * Serves both as the remote object name and as the local file name. The constructor repeats
     * the same literal in the in/ and out/ paths, so changing one without the other makes them
     * differ.
     */
    public final String dataFileName;
    public final String logFileName;
    // prefs
    public final SharedPreferences prefs;
    /**
     * Holds the password, email and encoded encryption key written by o(), the key read back in
     * the constructor and in the DELETE_REMOTE branch, and the password_has_been_changed flag set
     * by q().
     */
    public final SharedPreferences securePrefs;
    // temp dir
    public final File syncDir;
    // files
    public final File zipFile;
    /**
     * Downloaded log. l() parses it and returns null when the file is absent.
     */
    public final File inLogFile;
    /**
     * Downloaded encrypted archive, read by g().
     */
    public final File inDataFile;
    /**
     * Log JSON written by d() and uploaded under logFileName.
     */
    public final File outLogFile;
    /**
     * Encrypted archive written by c() and uploaded under dataFileName.
     */
    public final File outDataFile;

    /**
     * First row of the local log table, loaded by p(). It is null when the table is empty, and s()
     * treats that as having no local account.
     */
    public Log2 localData;
    /**
     * Remote log parsed by l(). It is null when nothing was fetched. r() reads its account id and
     * email when a password is needed, and n() rewrites its encryption info.
     */
    public Log2 remoteData;
    // crypt
    public SecretKeySpec encryptionKey;
    /**
     * Assigned at the start of s() and read only in that method's error handler.
     */
    public FirebaseAnalytics analytics;

    /// constructor
    public BaseSyncManager(Context context, VaultDao dao, SyncProvider provider, IconSelectionCallback progressReporter,
                           String password, DeleteMode storedConflictStrategy) {
        this.context = context;
        this.localDao = dao;
        this.provider = provider;
        this.progressReporter = progressReporter;
        this.password = password;
        this.conflictStrategy = storedConflictStrategy;

        // Initialize variables based on provider
        this.syncPrefix = "sync_" + provider.name();
        this.dataFileName = "backup.mpd";
        this.logFileName = "backup.mpl";

        // prefs
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Secure preferences obtained from CryptoUtils. The key is read from them below, and o()
        // and q() write to them.
        securePrefs = CryptoUtils.getSecurePreferences(context);

        // temp dir for incoming/outgoing
        syncDir = new File(context.getFilesDir(), syncPrefix + "/");
        // files
        zipFile = new File(context.getFilesDir(), syncPrefix + "/backup.zip");
        // incoming files
        inLogFile = new File(context.getFilesDir(), syncPrefix + "/in/backup.mpl");
        inDataFile = new File(context.getFilesDir(), syncPrefix + "/in/backup.mpd");
        // outgoing files
        outLogFile = new File(context.getFilesDir(), syncPrefix + "/out/backup.mpl");
        outDataFile = new File(context.getFilesDir(), syncPrefix + "/out/backup.mpd");

        // crypt
        SecretKeySpec tmpEncryptionKey = null;
        // When no key is stored, checkNotNull throws. That exception and any decode failure are
        // swallowed, so encryptionKey starts as null, and c() or g() then throw at their own null
        // checks unless k() sets a key first.
        try {
            String savedEncryptionKey = securePrefs.getString("encryption_key", null);
            Intrinsics.checkNotNull(savedEncryptionKey);
            tmpEncryptionKey = CryptoUtils.decodeKey(savedEncryptionKey);
        } catch (Exception ignore) {
        }
        this.encryptionKey = tmpEncryptionKey;
    }

    /// abstract
    public abstract boolean hasRemoteData();

    /**
     * Called by n() on the log name before re-uploading it, and by the DELETE_REMOTE branch of s()
     * on both names.
     */
    public abstract void deleteRemoteFile(String fileName);

    /**
     * The bytes of the remote file must end up in localFile, because l() and g() read those local
     * files right after the call.
     */
    public abstract void fetchFile(File localFile, String remoteFileName);

    /**
     * Receives the out/ files after d() and c() have written them.
     */
    public abstract void uploadFile(File outputFile, String remoteFileName);

    /// merge the local and the downloaded data
    public final SyncCompareResult b() throws IOException {
        // Create a list to store the files that need to be synced
        ArrayList<File> filesToSync = new ArrayList<>();

        // For changes in the deleted entities
        Gson gson = new Gson();
        // In this method a handler's owner list holds the merged set that is written to JSON.
        // client holds files to upload, payload holds foreign entries new to this device, extra
        // holds foreign entries that replace older local ones, and buffer holds local entries to
        // delete.
        RequestHandler<DeletedEntity> requestHandler = new RequestHandler<>(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 12);
        // Read as the remote list when present, then overwritten with the merged list, so after
        // this method it holds the merged state that f() archives.
        File file = new File(context.getFilesDir(), syncPrefix + "/deleted_entity.json");

        // read the local deleted entities
        RoomSQLiteQuery deletedQuery = RoomSQLiteQuery.acquire("SELECT * FROM DeletedEntity", 0);
        RoomDatabase database = localDao.database;
        // Room throws here if the calling thread is inside a suspending transaction; the raw
        // cursor query below has to run outside one.
        database.assertNotSuspendingTransaction();
        // Runs without copying the cursor and without a cancellation signal. The finally block
        // closes the cursor and releases the pooled query object even when a column lookup throws.
        Cursor cursor = DBUtil.query(database, deletedQuery, false, null);
        ArrayList<DeletedEntity> deletedList;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            // Sized from the row count so the list does not grow while reading.
            deletedList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                long createdOn = cursor.getLong(createdOnIndex);
                deletedList.add(new DeletedEntity(createdOn, id, typeName));
            }
        } finally {
            cursor.close();
            deletedQuery.release();
        }

        ArrayList<DeletedEntity> foreignList = new ArrayList<>();
        // When the file is absent, foreignList stays empty, and the next branch treats that as
        // nothing to merge.
        if (file.exists()) {
            Type type = new DeletedEntityListToken().getType();
            // The TypeToken subclass carries the generic list type, so Gson builds DeletedEntity
            // objects rather than maps.
            foreignList.addAll((Collection<DeletedEntity>) gson.fromJson(FilesKt.readText(file, Charsets.UTF_8), type));
        }
        // The merged list is the handler's own owner list, so every add and remove below also
        // changes what ComparisonUtils.applyChanges receives.
        List<DeletedEntity> deletedEntities = requestHandler.owner;
        deletedEntities.addAll(deletedList);
        // With no foreign entries, the local list is written unchanged and no local update is
        // queued.
        if (foreignList.isEmpty()) {
            String dataToSync = gson.toJson(deletedEntities);
            FilesKt.writeText(file, dataToSync, Charsets.UTF_8);
            requestHandler.client.add(file);
        } else {
            // Entries match by id alone, ignoring type. A foreign entry with an unknown id is
            // added and queued in payload. One with a strictly larger createdOn replaces the local
            // entry and goes to extra. An older or equal one is dropped. Example: local createdOn
            // 100 against foreign 150 keeps the foreign entry, while 100 against 100 keeps the
            // local one. Each foreign entry scans the whole local list, so the cost grows with the
            // product of the two sizes.
            for (DeletedEntity foreignDeletedEntity : foreignList) {
                DeletedEntity existingDeletedEntity = null;
                for (DeletedEntity entity : deletedList) {
                    if (Intrinsics.areEqual(entity.getId(), foreignDeletedEntity.getId())) {
                        existingDeletedEntity = entity;
                        break;
                    }
                }
                if (existingDeletedEntity == null) {
                    // set the existing entity
                    deletedEntities.add(foreignDeletedEntity);
                    // set the incoming update to be updated locally
                    requestHandler.payload.add(foreignDeletedEntity);
                } else if (foreignDeletedEntity.getCreatedOn() > existingDeletedEntity.getCreatedOn()) {
                    // remove the existing entry
                    deletedEntities.remove(existingDeletedEntity);
                    // set the incoming update
                    deletedEntities.add(foreignDeletedEntity);
                    // set the incoming update to be updated locally
                    requestHandler.extra.add(foreignDeletedEntity);
                }
            }
            // Written after the loop, so the file holds the combined deletions from both sides.
            String dataToSync = gson.toJson(deletedEntities);
            FilesKt.writeText(file, dataToSync, Charsets.UTF_8);
            // Add the new file to the list of files that need to be synced
            requestHandler.client.add(file);
        }
        // Add deleted file that will be synced
        filesToSync.addAll(requestHandler.client);

        /// Get deleted folders
        ArrayList<DeletedEntity> deletedFolders = new ArrayList<>();
        // Taken from the merged deletion list, so a folder deleted on either side is filtered out
        // below.
        for (DeletedEntity entity : deletedEntities) {
            if (Intrinsics.areEqual(entity.getType(), "FOLDER")) {
                deletedFolders.add(entity);
            }
        }

        // For changes in the folder
        Gson gsonFolder = new Gson();
        RequestHandler<FolderEntity> requestHandlerFolder = new RequestHandler<>(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 12);
        File fileFolder = new File(context.getFilesDir(), syncPrefix + "/folder.json");
        ArrayList<FolderEntity> localFolders = localDao.getFolders();
        ArrayList<FolderEntity> foreignFolders = new ArrayList<>();
        if (fileFolder.exists()) {
            Type typeFolder = new FolderEntityListToken().getType();
            foreignFolders.addAll((Collection<FolderEntity>) gsonFolder.fromJson(FilesKt.readText(fileFolder, Charsets.UTF_8), typeFolder));
        }
        List<FolderEntity> allFolders = requestHandlerFolder.owner;
        allFolders.addAll(localFolders);
        // With no foreign file, or an empty one, local folders are written as they are, and the
        // deletion filtering below does not run.
        if (foreignFolders.isEmpty()) {
            String dataToSync = gsonFolder.toJson(allFolders);
            FilesKt.writeText(fileFolder, dataToSync, Charsets.UTF_8);
            requestHandlerFolder.client.add(fileFolder);
        } else {
            // Foreign folders already marked deleted are skipped entirely. The rest follow the
            // same rule as deletions but compare modifiedOn: unknown ids go to payload and
            // strictly newer ones replace the local entry and go to extra. Example: local
            // modifiedOn 500 with foreign 600 is replaced, while foreign 400 keeps the local
            // folder.
            for (FolderEntity foreignFolderEntity : foreignFolders) {
                // check if the entity is deleted
                DeletedEntity deletedEntity = null;
                for (DeletedEntity entity : deletedFolders) {
                    if (Intrinsics.areEqual(entity.getId(), foreignFolderEntity.getId())) {
                        deletedEntity = entity;
                        break;
                    }
                }
                if (deletedEntity == null) {
                    FolderEntity existingFolderEntity = null;
                    for (FolderEntity folder : localFolders) {
                        if (Intrinsics.areEqual(folder.getId(), foreignFolderEntity.getId())) {
                            existingFolderEntity = folder;
                            break;
                        }
                    }
                    if (existingFolderEntity == null) {
                        // set the existing entity
                        allFolders.add(foreignFolderEntity);
                        // set the incoming update to be updated locally
                        requestHandlerFolder.payload.add(foreignFolderEntity);
                    } else if (foreignFolderEntity.getModifiedOn() > existingFolderEntity.getModifiedOn()) {
                        // remove the existing entry
                        allFolders.remove(existingFolderEntity);
                        // set the incoming update
                        allFolders.add(foreignFolderEntity);
                        // set the incoming update to be updated locally
                        requestHandlerFolder.extra.add(foreignFolderEntity);
                    }
                }
            }
            // remove for deleted folder
            for (FolderEntity localFolderEntity : localFolders) {
                // check if the entity is deleted
                DeletedEntity deletedEntity = null;
                for (DeletedEntity entity : deletedFolders) {
                    if (Intrinsics.areEqual(entity.getId(), localFolderEntity.getId())) {
                        deletedEntity = entity;
                        break;
                    }
                }
                // A local folder whose id appears among the merged deletions leaves the merged
                // list and goes to buffer, so the database copy is removed.
                if (deletedEntity != null) {
                    // this is to be deleted
                    allFolders.remove(localFolderEntity);
                    requestHandlerFolder.buffer.add(localFolderEntity);
                }
            }

            // Every later step reads the folder ids from allFolders, so those steps see the result
            // of this filtering.
            String dataToSync = gsonFolder.toJson(allFolders);
            FilesKt.writeText(fileFolder, dataToSync, Charsets.UTF_8);
            // Add the new file to the list of files that need to be synced
            requestHandlerFolder.client.add(fileFolder);
        }
        // Add folder that will be synced
        filesToSync.addAll(requestHandlerFolder.client);

        /// sync icon
        // Get deleted icons
        ArrayList<DeletedEntity> deletedIcons = new ArrayList<>();
        for (DeletedEntity entity : deletedEntities) {
            if (Intrinsics.areEqual(entity.getType(), "CUSTOM_ICON")) {
                deletedIcons.add(entity);
            }
        }
        // Icons follow the folder pattern but also move icon files between the sync directory and
        // icons/.
        Gson gsonIcon = new Gson();
        RequestHandler<CustomIcon> requestHandlerIcon = new RequestHandler<>(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 12);
        File fileIcon = new File(context.getFilesDir(), syncPrefix + "/custom_icon.json");

        // read the local icons
        RoomSQLiteQuery iconQuery = RoomSQLiteQuery.acquire("SELECT * FROM CustomIcon", 0);
        database.assertNotSuspendingTransaction();
        Cursor iconCursor = DBUtil.query(database, iconQuery, false, null);
        ArrayList<CustomIcon> localIcons;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(iconCursor, "id");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(iconCursor, "path");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(iconCursor, "createdOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(iconCursor, "modifiedOn");
            localIcons = new ArrayList<>(iconCursor.getCount());
            while (iconCursor.moveToNext()) {
                String id = iconCursor.isNull(idIndex) ? null : iconCursor.getString(idIndex);
                String path = iconCursor.isNull(pathIndex) ? null : iconCursor.getString(pathIndex);
                long createdOn = iconCursor.getLong(createdOnIndex);
                long modifiedOn = iconCursor.getLong(modifiedOnIndex);
                localIcons.add(new CustomIcon(createdOn, modifiedOn, id, path));
            }
        } finally {
            iconCursor.close();
            iconQuery.release();
        }

        ArrayList<CustomIcon> foreignIcons = new ArrayList<>();
        if (fileIcon.exists()) {
            Type typeIcon = new CustomIconListToken().getType();
            foreignIcons.addAll((Collection<CustomIcon>) gsonIcon.fromJson(FilesKt.readText(fileIcon, Charsets.UTF_8), typeIcon));
        }
        List<CustomIcon> allIcons = requestHandlerIcon.owner;
        allIcons.addAll(localIcons);
        // The icon merge has no else branch. The JSON file is written once, after the file copy
        // step, whether or not foreign icons were present.
        if (!foreignIcons.isEmpty()) {
            // Same rule as folders: deleted ids are skipped, unknown ids go to payload and
            // strictly newer modifiedOn values go to extra.
            for (CustomIcon foreignIconEntity : foreignIcons) {
                // check if the entity is deleted
                DeletedEntity deletedEntity = null;
                for (DeletedEntity entity : deletedIcons) {
                    if (Intrinsics.areEqual(entity.getId(), foreignIconEntity.getId())) {
                        deletedEntity = entity;
                        break;
                    }
                }
                if (deletedEntity == null) {
                    CustomIcon existingIconEntity = null;
                    for (CustomIcon icon : localIcons) {
                        if (Intrinsics.areEqual(icon.getId(), foreignIconEntity.getId())) {
                            existingIconEntity = icon;
                            break;
                        }
                    }
                    if (existingIconEntity == null) {
                        // set the existing entity
                        allIcons.add(foreignIconEntity);
                        // set the incoming update to be updated locally
                        requestHandlerIcon.payload.add(foreignIconEntity);
                    } else if (foreignIconEntity.getModifiedOn() > existingIconEntity.getModifiedOn()) {
                        // remove the existing entry
                        allIcons.remove(existingIconEntity);
                        // set the incoming update
                        allIcons.add(foreignIconEntity);
                        // set the incoming update to be updated locally
                        requestHandlerIcon.extra.add(foreignIconEntity);
                    }
                }
            }
            // remove deleted icons
            for (CustomIcon localIconEntity : localIcons) {
                // check if the entity is deleted
                DeletedEntity deletedEntity = null;
                for (DeletedEntity entity : deletedIcons) {
                    if (Intrinsics.areEqual(entity.getId(), localIconEntity.getId())) {
                        deletedEntity = entity;
                        break;
                    }
                }
                // Local icons marked deleted leave the merged list. Their files are removed by the
                // cleanup pass further down, because no merged icon names them any more.
                if (deletedEntity != null) {
                    // this is to be deleted
                    allIcons.remove(localIconEntity);
                    requestHandlerIcon.buffer.add(localIconEntity);
                }
            }
        }

        // copy the downloaded icon files into the icons dir
        File iconsDir = new File(context.getFilesDir(), "icons");
        for (CustomIcon customIcon : allIcons) {
            // Downloaded icon files sit in the sync directory and installed ones under icons/, and
            // both are addressed by the same relative path.
            File inputIcon = new File(context.getFilesDir(), syncPrefix + "/" + customIcon.getPath());
            File outputIcon = new File(context.getFilesDir(), "icons/" + customIcon.getPath());
            // An icon is skipped when either path resolves outside its directory. For example, a
            // path of ../x resolves to filesDir/x, which is under neither directory, so that icon
            // is neither copied nor listed for upload.
            if (!isWithin(syncDir, inputIcon) || !isWithin(iconsDir, outputIcon)) {
                continue;
            }
            // The copy runs only when the download exists and nothing is installed yet, so an
            // installed file keeps its bytes even when the merged entry came from the remote side.
            if (inputIcon.exists() && !outputIcon.exists()) {
                // copy and override
                if (!inputIcon.exists()) {
                    throw new NoSuchFileException(inputIcon, null, "The source file doesn't exist.");
                }
                if (outputIcon.exists() && !outputIcon.delete()) {
                    throw new FileAlreadyExistsException(inputIcon, outputIcon,
                            "Tried to overwrite the destination, but failed to delete it.");
                }
                // A directory at the source is mirrored by creating the target directory; its
                // contents are not copied.
                if (!inputIcon.isDirectory()) {
                    // Parents are created first so that an icon path with subfolders can be
                    // written.
                    File parentFile = outputIcon.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    // closeFinally closes each stream with the pending exception. A failure while
                    // closing is then attached to the original error instead of replacing it.
                    FileInputStream input = new FileInputStream(inputIcon);
                    try {
                        FileOutputStream output = new FileOutputStream(outputIcon);
                        try {
                            // Copies in 8192-byte chunks.
                            ByteStreamsKt.copyTo(input, output, 8192);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(output, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(output, null);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(input, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(input, null);
                } else if (!outputIcon.mkdirs()) {
                    throw new FileSystemException(inputIcon, outputIcon, "Failed to create target directory.");
                }
            }
            // The target path is listed for upload only when the icon file exists locally, as
            // long as the path check above passed.
            if (outputIcon.exists()) {
                requestHandlerIcon.client.add(outputIcon);
            }
        }

        // delete the icon files that are no longer used
        File[] localIconsFile = new File(context.getFilesDir(), "icons/").listFiles();
        // listFiles returns null when icons/ is missing or cannot be read, hence the check.
        if (localIconsFile != null) {
            for (File iconFile : localIconsFile) {
                CustomIcon iconExistCustomIcon = null;
                // Each entry's bare name is compared with the icon paths, so an entry is deleted
                // unless some merged icon has exactly that path.
                for (CustomIcon icon : allIcons) {
                    if (Intrinsics.areEqual(icon.getPath(), iconFile.getName())) {
                        iconExistCustomIcon = icon;
                        break;
                    }
                }
                if (iconExistCustomIcon == null) {
                    iconFile.delete();
                }
            }
        }

        // fileIcon joins client after the icon files, so the upload list names the icons before
        // their JSON.
        String iconDataToSync = gsonIcon.toJson(allIcons);
        FilesKt.writeText(fileIcon, iconDataToSync, Charsets.UTF_8);
        // Add the new file to the list of files that need to be synced
        requestHandlerIcon.client.add(fileIcon);

        // Add icons that will be synced
        filesToSync.addAll(requestHandlerIcon.client);

        /// tag
        // Get deleted tag
        ArrayList<DeletedEntity> deletedTags = new ArrayList<>();
        // Tags deleted on either side, used below both to skip foreign tags and to remove local
        // ones.
        for (DeletedEntity entity : deletedEntities) {
            if (Intrinsics.areEqual(entity.getType(), "TAG")) {
                deletedTags.add(entity);
            }
        }
        // ids of the synced folders
        List<String> folders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allFolders, 10));
        for (FolderEntity folder : allFolders) {
            folders.add(folder.getId());
        }
        Gson gsonTag = new Gson();
        RequestHandler<Tag> requestHandlerTag = new RequestHandler<>(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 12);
        File fileTag = new File(context.getFilesDir(), syncPrefix + "/tag.json");
        // As with folders, the deletion and orphan filtering below runs only when the remote tag
        // file has entries.
        ArrayList<Tag> localTags = localDao.getTags();
        ArrayList<Tag> foreignTags = new ArrayList<>();
        if (fileTag.exists()) {
            Type typeTag = new TagListToken().getType();
            foreignTags.addAll((Collection<Tag>) gsonTag.fromJson(FilesKt.readText(fileTag, Charsets.UTF_8), typeTag));
        }
        List<Tag> allTags = requestHandlerTag.owner;
        allTags.addAll(localTags);
        if (!foreignTags.isEmpty()) {
            // Tags are keyed by getTagId, and a foreign tag wins only with a strictly larger
            // modifiedOn.
            for (Tag foreignTagEntity : foreignTags) {
                DeletedEntity existingDeletedTagEntity = null;
                for (DeletedEntity entity : deletedTags) {
                    if (Intrinsics.areEqual(entity.getId(), foreignTagEntity.getTagId())) {
                        existingDeletedTagEntity = entity;
                        break;
                    }
                }
                // if not deleted
                if (existingDeletedTagEntity == null) {
                    Tag existingTagEntity = null;
                    for (Tag tag : localTags) {
                        if (Intrinsics.areEqual(tag.getTagId(), foreignTagEntity.getTagId())) {
                            existingTagEntity = tag;
                            break;
                        }
                    }
                    if (existingTagEntity == null) {
                        // set the existing entity
                        allTags.add(foreignTagEntity);
                        // set the incoming update to be updated locally
                        requestHandlerTag.payload.add(foreignTagEntity);
                    } else if (foreignTagEntity.getModifiedOn() > existingTagEntity.getModifiedOn()) {
                        // remove the existing entry
                        allTags.remove(existingTagEntity);
                        // set the incoming update
                        allTags.add(foreignTagEntity);
                        // set the incoming update to be updated locally
                        requestHandlerTag.extra.add(foreignTagEntity);
                    }
                }
            }
            // remove deleted tag
            for (Tag localTagEntity : localTags) {
                DeletedEntity existingDeletedEntity = null;
                for (DeletedEntity entity : deletedTags) {
                    if (Intrinsics.areEqual(entity.getId(), localTagEntity.getTagId())) {
                        existingDeletedEntity = entity;
                        break;
                    }
                }
                // A deleted local tag leaves the merged list before the orphan scan, so it is not
                // added to buffer a second time.
                if (existingDeletedEntity != null) {
                    // remove the tag
                    allTags.remove(localTagEntity);
                    requestHandlerTag.buffer.add(localTagEntity);
                }
            }
            // remove the tags of deleted folders
            List<Tag> tagToRemove = new ArrayList<>();
            // The orphan check covers the merged list, local and foreign entries alike. Example:
            // with merged folder ids [F1], a tag with folderId F2 lands in tagToRemove. A tag with
            // a null folder id lands there too unless some merged folder also has a null id, since
            // areEqual treats two nulls as equal.
            for (Tag tagEntity : allTags) {
                String existingFolderId = null;
                for (String folderId : folders) {
                    if (Intrinsics.areEqual(folderId, tagEntity.getFolderId())) {
                        existingFolderId = folderId;
                        break;
                    }
                }
                if (existingFolderId == null) {
                    tagToRemove.add(tagEntity);
                }
            }

            // Removed tags are also dropped from payload and extra, so none of them is both
            // inserted and deleted. All of them go to buffer.
            allTags.removeAll(tagToRemove);
            requestHandlerTag.payload.removeAll(tagToRemove);
            requestHandlerTag.extra.removeAll(tagToRemove);
            requestHandlerTag.buffer.addAll(tagToRemove);
            String dataToSync2 = gsonTag.toJson(allTags);
            FilesKt.writeText(fileTag, dataToSync2, Charsets.UTF_8);
            // Add the new file to the list of files that need to be synced
            requestHandlerTag.client.add(fileTag);
        } else {
            // Without foreign tags, the local list is written unchanged and orphan tags stay.
            String dataToSync2 = gsonTag.toJson(allTags);
            FilesKt.writeText(fileTag, dataToSync2, Charsets.UTF_8);
            requestHandlerTag.client.add(fileTag);
        }
        // Add tag to sync
        filesToSync.addAll(requestHandlerTag.client);

        /// item
        // Get deleted Item
        ArrayList<DeletedEntity> deletedItems = new ArrayList<>();
        // Items deleted on either side, keyed by item id.
        for (DeletedEntity entity : deletedEntities) {
            if (Intrinsics.areEqual(entity.getType(), "ITEM")) {
                deletedItems.add(entity);
            }
        }
        // ids of the synced folders
        List<String> folderItem = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allFolders, 10));
        for (FolderEntity folder : allFolders) {
            folderItem.add(folder.getId());
        }
        Gson gsonItem = new Gson();
        RequestHandler<Item> requestHandlerItem = new RequestHandler<>(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 12);
        File fileItem = new File(context.getFilesDir(), syncPrefix + "/item.json");
        ArrayList<Item> localItems = localDao.getItems();
        ArrayList<Item> foreignItems = new ArrayList<>();
        if (fileItem.exists()) {
            Type typeItem = new ItemListToken().getType();
            foreignItems.addAll((Collection<Item>) gsonItem.fromJson(FilesKt.readText(fileItem, Charsets.UTF_8), typeItem));
        }
        List<Item> allItems = requestHandlerItem.owner;
        allItems.addAll(localItems);
        // Deletion and orphan filtering for items runs only when the remote item file has entries.
        if (!foreignItems.isEmpty()) {
            // Items are keyed by getItemId. A foreign item replaces a local one only with a
            // strictly larger modifiedOn.
            for (Item foreignItemEntity : foreignItems) {
                DeletedEntity existingDeletedItemEntity = null;
                for (DeletedEntity entity : deletedItems) {
                    if (Intrinsics.areEqual(entity.getId(), foreignItemEntity.getItemId())) {
                        existingDeletedItemEntity = entity;
                        break;
                    }
                }
                // if not deleted
                if (existingDeletedItemEntity == null) {
                    Item existingItemEntity = null;
                    for (Item item : localItems) {
                        if (Intrinsics.areEqual(item.getItemId(), foreignItemEntity.getItemId())) {
                            existingItemEntity = item;
                            break;
                        }
                    }
                    if (existingItemEntity == null) {
                        // set the existing entity
                        allItems.add(foreignItemEntity);
                        // set the incoming update to be updated locally
                        requestHandlerItem.payload.add(foreignItemEntity);
                    } else if (foreignItemEntity.getModifiedOn() > existingItemEntity.getModifiedOn()) {
                        // remove the existing entry
                        allItems.remove(existingItemEntity);
                        // set the incoming update
                        allItems.add(foreignItemEntity);
                        // set the incoming update to be updated locally
                        requestHandlerItem.extra.add(foreignItemEntity);
                    }
                }
            }
            // remove deleted item
            for (Item localItemEntity : localItems) {
                DeletedEntity existingDeletedEntity = null;
                for (DeletedEntity entity : deletedItems) {
                    if (Intrinsics.areEqual(entity.getId(), localItemEntity.getItemId())) {
                        existingDeletedEntity = entity;
                        break;
                    }
                }
                if (existingDeletedEntity != null) {
                    // remove the item
                    allItems.remove(localItemEntity);
                    requestHandlerItem.buffer.add(localItemEntity);
                }
            }
            // remove the items of deleted folders
            List<Item> itemToRemove = new ArrayList<>();
            // An item is kept only when its folder id is among the merged folders. Example:
            // folders [F1] and an item in F3 removes the item.
            for (Item itemEntity : allItems) {
                String existingFolderId = null;
                for (String folderId : folderItem) {
                    if (Intrinsics.areEqual(folderId, itemEntity.getFolderId())) {
                        existingFolderId = folderId;
                        break;
                    }
                }
                if (existingFolderId == null) {
                    itemToRemove.add(itemEntity);
                }
            }
            // Same bookkeeping as tags: the removed items leave payload and extra and all go to
            // buffer.
            allItems.removeAll(itemToRemove);
            requestHandlerItem.payload.removeAll(itemToRemove);
            requestHandlerItem.extra.removeAll(itemToRemove);
            requestHandlerItem.buffer.addAll(itemToRemove);
            String dataToSyncItem = gsonItem.toJson(allItems);
            FilesKt.writeText(fileItem, dataToSyncItem, Charsets.UTF_8);
            // Add the new file to the list of files that need to be synced
            requestHandlerItem.client.add(fileItem);
        } else {
            // Without foreign items, the local list is written unchanged.
            String dataToSyncItem = gsonItem.toJson(allItems);
            FilesKt.writeText(fileItem, dataToSyncItem, Charsets.UTF_8);
            requestHandlerItem.client.add(fileItem);
        }
        // add item to sync
        filesToSync.addAll(requestHandlerItem.client);

        /// item tag
        // Get deleted itemTag
        ArrayList<DeletedEntity> deletedItemTags = new ArrayList<>();
        for (DeletedEntity entity : deletedEntities) {
            if (Intrinsics.areEqual(entity.getType(), "ITEM_TAG")) {
                deletedItemTags.add(entity);
            }
        }
        // ids of the synced items
        List<String> itemIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allItems, 10));
        for (Item item : allItems) {
            itemIds.add(item.getItemId());
        }
        // ids of the synced tags
        List<String> successTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTags, 10));
        for (Tag tagEntity : allTags) {
            successTags.add(tagEntity.getTagId());
        }
        Gson gsonItemTag = new Gson();
        RequestHandler<ItemTag> requestHandlerItemTag = new RequestHandler<>(new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), 12);
        File fileItemTag = new File(context.getFilesDir(), syncPrefix + "/item_tags.json");
        ArrayList<ItemTag> localItemTags = localDao.getItemTags();
        ArrayList<ItemTag> foreignItemTags = new ArrayList<>();
        if (fileItemTag.exists()) {
            Type typeItemTag = new ItemTagListToken().getType();
            foreignItemTags.addAll((Collection<ItemTag>) gsonItemTag.fromJson(FilesKt.readText(fileItemTag, Charsets.UTF_8), typeItemTag));
        }
        List<ItemTag> allItemTags = requestHandlerItemTag.owner;
        allItemTags.addAll(localItemTags);
        // Filtering for item tags also runs only when the remote file has entries.
        if (!foreignItemTags.isEmpty()) {
            // Item tags match by getId and compare createdOn rather than modifiedOn. A foreign
            // entry replaces the local one only when it was created strictly later.
            for (ItemTag foreignItemTagEntity : foreignItemTags) {
                DeletedEntity existingDeletedItemTagEntity = null;
                for (DeletedEntity entity : deletedItemTags) {
                    if (Intrinsics.areEqual(entity.getId(), foreignItemTagEntity.getId())) {
                        existingDeletedItemTagEntity = entity;
                        break;
                    }
                }
                // if not deleted
                if (existingDeletedItemTagEntity == null) {
                    ItemTag existingItemTagEntity = null;
                    for (ItemTag itemTag : localItemTags) {
                        if (Intrinsics.areEqual(itemTag.getId(), foreignItemTagEntity.getId())) {
                            existingItemTagEntity = itemTag;
                            break;
                        }
                    }
                    if (existingItemTagEntity == null) {
                        // set the existing entity
                        allItemTags.add(foreignItemTagEntity);
                        // set the incoming update to be updated locally
                        requestHandlerItemTag.payload.add(foreignItemTagEntity);
                    } else if (foreignItemTagEntity.getCreatedOn() > existingItemTagEntity.getCreatedOn()) {
                        // remove the existing entry
                        allItemTags.remove(existingItemTagEntity);
                        // set the incoming update
                        allItemTags.add(foreignItemTagEntity);
                        // set the incoming update to be updated locally
                        requestHandlerItemTag.extra.add(foreignItemTagEntity);
                    }
                }
            }
            // remove deleted item tags
            for (ItemTag localItemTagEntity : localItemTags) {
                DeletedEntity existingDeletedEntity = null;
                for (DeletedEntity entity : deletedItemTags) {
                    if (Intrinsics.areEqual(entity.getId(), localItemTagEntity.getId())) {
                        existingDeletedEntity = entity;
                        break;
                    }
                }
                if (existingDeletedEntity != null) {
                    // remove the item tag
                    allItemTags.remove(localItemTagEntity);
                    requestHandlerItemTag.buffer.add(localItemTagEntity);
                }
            }
            // remove the item tags whose item or tag is missing
            List<ItemTag> itemTagToRemove = new ArrayList<>();
            // An entry survives only when both its item id and its tag id are present. The
            // continue skips the add in that case, and every other path falls through to
            // itemTagToRemove. Example: item I1 present but tag T9 missing removes the entry.
            for (ItemTag itemTagEntity : allItemTags) {
                String existingItemId = null;
                for (String itemId : itemIds) {
                    if (Intrinsics.areEqual(itemId, itemTagEntity.getItemId())) {
                        existingItemId = itemId;
                        break;
                    }
                }
                if (existingItemId != null) {
                    String existingTagId = null;
                    for (String tagId : successTags) {
                        if (Intrinsics.areEqual(tagId, itemTagEntity.getTagId())) {
                            existingTagId = tagId;
                            break;
                        }
                    }
                    if (existingTagId != null) {
                        continue;
                    }
                }
                itemTagToRemove.add(itemTagEntity);
            }
            // The removed item tags are taken out of payload and extra as well, and all of them go
            // to buffer.
            allItemTags.removeAll(itemTagToRemove);
            requestHandlerItemTag.payload.removeAll(itemTagToRemove);
            requestHandlerItemTag.extra.removeAll(itemTagToRemove);
            requestHandlerItemTag.buffer.addAll(itemTagToRemove);
            String dataToSync = gsonItemTag.toJson(allItemTags);
            FilesKt.writeText(fileItemTag, dataToSync, Charsets.UTF_8);
            // Add the new file to the list of files that need to be synced
            requestHandlerItemTag.client.add(fileItemTag);
        } else {
            // Without foreign item tags, the local list is written unchanged.
            String dataToSync = gsonItemTag.toJson(allItemTags);
            FilesKt.writeText(fileItemTag, dataToSync, Charsets.UTF_8);
            requestHandlerItemTag.client.add(fileItemTag);
        }
        // Add itemTag to sync
        filesToSync.addAll(requestHandlerItemTag.client);

        // apply the changes to the local database
        database.beginTransaction();
        try {
            ComparisonUtils.applyChanges(localDao, requestHandlerFolder, requestHandlerIcon, requestHandlerTag,
                    requestHandlerItem, requestHandlerItemTag, requestHandler);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Store the list of files that need to be synced in a SyncCompareResult object
        return new SyncCompareResult(filesToSync);
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. The trailing
     * separator stops a sibling with a longer name from matching. Example: base /f/sync_A gives
     * the prefix /f/sync_A/, so /f/sync_A/x passes, while /f/sync_AB/x and the base itself fail.
     */
    private static boolean isWithin(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    // encrypt the zip file into the outgoing data file
    public final void c() {
        // Reads the whole archive into memory, so its size is limited by available heap.
        byte[] data = FilesKt.readBytes(zipFile);

        byte[] encryptedData;
        SecretKeySpec key = encryptionKey;
        // Throws when no key was loaded at construction or set by k(), before any output is
        // written.
        Intrinsics.checkNotNull(key);
        // Initialization vector
        byte[] iv = new byte[12];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(iv);
        // 128 is the authentication tag length in bits.
        GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);

        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, parameterSpec);

            // doFinal returns the ciphertext with the 16-byte tag appended. The file is therefore
            // 12 + N + 16 bytes: a 1000-byte zip becomes 1028 bytes.
            byte[] ciphertext = cipher.doFinal(data);

            // The IV is stored in front of the ciphertext because g() reads it back from the first
            // 12 bytes.
            ByteBuffer byteBuffer = ByteBuffer.allocate(iv.length + ciphertext.length);
            byteBuffer.put(iv);
            byteBuffer.put(ciphertext);

            encryptedData = byteBuffer.array();
        } catch (Exception ex) {
            // A cipher failure is only printed. The null result then makes checkNotNull throw, so
            // outDataFile is not written at all.
            ex.printStackTrace();
            encryptedData = null;
        }
        // Save
        Intrinsics.checkNotNull(encryptedData);
        FilesKt.writeBytes(outDataFile, encryptedData);
    }

    public final void d(Log2 data) {
        // Serialises the whole log with Gson and overwrites outLogFile as UTF-8, the encoding l()
        // decodes with.
        String dataToSync = new Gson().toJson(data);
        byte[] bytes = dataToSync.getBytes(Charset.forName("UTF-8"));
        // save the file
        FilesKt.writeBytes(outLogFile, bytes);
    }

    /**
     * mkdir creates one level only, so syncDir is made before its in/ and out/ children. A
     * directory that already exists is left as it is.
     */
    public final void e() {
        // create temp dir
        syncDir.mkdir();
        // incoming files dir
        File tmpDirIn = new File(context.getFilesDir(), syncPrefix + "/in");
        tmpDirIn.mkdir();
        // outgoing files dir
        File tmpDirOut = new File(context.getFilesDir(), syncPrefix + "/out");
        tmpDirOut.mkdir();
    }

    // compress the files into the zip file
    public final void f(File[] files) throws IOException {
        // FileOutputStream truncates any earlier zipFile. Entries take the file's bare name with
        // no folder, so the names given must be distinct, because ZipOutputStream rejects a
        // duplicate entry name with ZipException.
        ZipOutputStream zipOut = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            int length = files.length;
            int i = 0;
            while (i < length) {
                File file = files[i];
                ZipEntry zipEntry = new ZipEntry(file.getName());
                // putNextEntry closes the previous entry, so no explicit closeEntry is needed
                // between files.
                zipOut.putNextEntry(zipEntry);
                BufferedInputStream origin = new BufferedInputStream(new FileInputStream(file));
                try {
                    ByteStreamsKt.copyTo(origin, zipOut, 8192);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(origin, th);
                    throw th;
                }
                CloseableKt.closeFinally(origin, null);
                i++;
            }
        } catch (Throwable th2) {
            CloseableKt.closeFinally(zipOut, th2);
            throw th2;
        }
        // Closing zipOut writes the archive's central directory, so zipFile is complete only after
        // this call returns.
        CloseableKt.closeFinally(zipOut, null);
    }

    // decrypt the incoming data file into the zip file
    public final void g() {
        // Expects the layout c() writes: a 12-byte IV, then the ciphertext with its tag.
        byte[] data = FilesKt.readBytes(inDataFile);

        byte[] decryptedData;
        SecretKeySpec key = encryptionKey;
        Intrinsics.checkNotNull(key);

        // Initialization vector
        byte[] iv = new byte[12];
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // A file shorter than 12 bytes makes get throw BufferUnderflowException before decryption
        // starts.
        byteBuffer.get(iv);

        // Everything after the IV, including the trailing tag, goes to doFinal.
        byte[] ciphertext = new byte[byteBuffer.remaining()];
        byteBuffer.get(ciphertext);

        GCMParameterSpec parameterSpec = new GCMParameterSpec(128, iv);

        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, parameterSpec);
            // GCM checks the tag before returning data, so a wrong key or altered bytes throw
            // AEADBadTagException. The catch turns that into null, checkNotNull then throws, and
            // zipFile is not overwritten.
            decryptedData = cipher.doFinal(ciphertext);
        } catch (Exception ex) {
            ex.printStackTrace();
            decryptedData = null;
        }
        Intrinsics.checkNotNull(decryptedData);

        FilesKt.writeBytes(zipFile, decryptedData);
    }

    // extract the zip file into the temp dir
    public final void j() throws IOException {
        // Must run after g(), because it reads the plain zipFile that g() leaves. The stream and
        // syncDir are passed to the helper, and closeFinally closes the stream on both the normal
        // and the error path.
        ZipInputStream zipIn = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            d3.f_2.s(zipIn, syncDir);
        } catch (Throwable th) {
            CloseableKt.closeFinally(zipIn, th);
            throw th;
        }
        CloseableKt.closeFinally(zipIn, null);
    }

    /**
     * Derives a master key from the given password and the remote account's algorithm, salt,
     * iteration count and key size. It uses that key to decrypt the stored encryption key and
     * installs the result as encryptionKey. Any failure, such as a wrong password, a missing
     * account or a bad salt, is reported as INVALID_PASSWORD, and r() is already called here, so
     * callers return that status without recording it again.
     */
    public final SyncStatus k(Log2 data, String password) {
        SyncStatus status;
        try {
            EncryptionInfo encInfo = data.getAccount().getEncryptionInfo();
            // create decrypt key
            SecretKey masterKey = CryptoUtils.deriveKey(password, encInfo.getMasterKeyAlgorithm(),
                    CryptoUtils.decodeBase64(encInfo.getMasterKeySalt()), encInfo.getMasterKeyIteration(),
                    encInfo.getMasterKeySize());
            // the encrypted encryption key
            String key = data.getAccount().getEncryptionInfo().getEncryptionKey();
            Intrinsics.checkNotNull(masterKey);
            // decrypt key
            String decryptedKey = CryptoUtils.decrypt(key, masterKey);
            Intrinsics.checkNotNull(decryptedKey);
            // set the new encryption key
            encryptionKey = CryptoUtils.decodeKey(decryptedKey);
            status = SyncStatus.SUCCESS_DECRYPT;
        } catch (Exception ex) {
            // if failed to decrypt
            status = SyncStatus.INVALID_PASSWORD;
            r(status);
        }
        return status;
    }

    /**
     * Returns null when no log was fetched, and s() reads that as the provider holding no data.
     */
    public final Log2 l() throws IOException {
        Log2 log2Data;
        // Verify if exist, users connect for the first time on this provider
        if (inLogFile.exists()) {
            // Load the JSON from the log file
            byte[] logFileData = ByteStreamsKt.readBytes(new FileInputStream(inLogFile));
            String fileAsString = new String(logFileData, Charset.forName("UTF-8"));
            // Unserialize the JSON to an object
            Gson gson = new Gson();
            // The resulting object's fields follow the JSON, so an account missing there shows up
            // as a null getAccount() in later steps.
            log2Data = (Log2) gson.fromJson(fileAsString, Log2.class);
        } else {
            log2Data = null;
        }
        return log2Data;
    }

    /**
     * Deletes the whole provider directory, including archives, JSON files and downloaded icons.
     * Exceptions are swallowed so that cleanup does not turn a recorded status into an error.
     */
    public final void m() {
        try {
            // remove the temp dir
            FilesKt.deleteRecursively(new File(context.getFilesDir(), syncPrefix));
        } catch (Exception ignore) {
        }
    }

    /**
     * Public entry for changing the password protecting the remote copy. It delegates to n().
     */
    public final SyncStatus uploadBackup(String newPassword, String encodedKey) {
        return n(newPassword, encodedKey);
    }

    /**
     * Public entry for a full sync. It delegates to s().
     */
    public final SyncStatus syncData() {
        return s();
    }

    /**
     * Re-encrypts encodedKey under a master key derived from newPassword and a fresh salt, then
     * replaces only the remote log; the remote data file is not touched. Progress runs from 10 to
     * 100, and any exception becomes ERROR.
     */
    public final SyncStatus n(String newPassword, String encodedKey) {
        String remoteLogFileName = logFileName;
        int DONE = 100;
        progressReporter.setProgress(10);
        try {
            // false returns NO_DATA without creating the working directory.
            if (hasRemoteData()) {
                // create the temp dir
                e();
                progressReporter.setProgress(20);
                // fetch the remote log file
                fetchFile(inLogFile, remoteLogFileName);
                // May be null here; each step below checks for that, and a null log finally throws
                // at the checkNotNull before d().
                remoteData = l();
                progressReporter.setProgress(40);
                // generate master key salt
                byte[] salt = CryptoUtils.generateSalt();
                // generate the new master key
                SecretKey key = CryptoUtils.deriveMasterKey(newPassword, salt);
                // encrypt the key with the new master key
                if (remoteData != null && remoteData.getAccount() != null) {
                    EncryptionInfo encryptionInfo = remoteData.getAccount().getEncryptionInfo();
                    if (encryptionInfo != null) {
                        String encrypt = CryptoUtils.encrypt(encodedKey, key);
                        Intrinsics.checkNotNull(encrypt);
                        encryptionInfo.setEncryptionKey(encrypt);
                    }
                }
                // set the new master key info
                if (remoteData != null && remoteData.getAccount() != null) {
                    EncryptionInfo encryptionInfo = remoteData.getAccount().getEncryptionInfo();
                    if (encryptionInfo != null) {
                        // NO_WRAP keeps the salt on one line with no trailing newline; k() decodes
                        // it through CryptoUtils.decodeBase64.
                        String encoded = Base64.encodeToString(salt, Base64.NO_WRAP);
                        encryptionInfo.setMasterKeySalt(encoded);
                    }
                }
                // update the modified time
                Account2 account = remoteData != null ? remoteData.getAccount() : null;
                if (account != null) {
                    // The account's modifiedOn is set from the current date through the helper,
                    // and the log's lastModified is then copied from it, so the two stay equal.
                    account.setModifiedOn(d3.f_2.g(new Date()));
                }
                // update the last modified time of the log
                if (remoteData != null) {
                    Long modifiedOn = null;
                    Account2 remoteAccount = remoteData.getAccount();
                    if (remoteAccount != null) {
                        modifiedOn = remoteAccount.getModifiedOn();
                    }
                    // A log without an account leaves modifiedOn null. checkNotNull then throws
                    // and the catch returns ERROR.
                    Intrinsics.checkNotNull(modifiedOn);
                    remoteData.setLastModified(modifiedOn);
                }
                progressReporter.setProgress(60);
                // delete the remote file
                deleteRemoteFile(remoteLogFileName);
                progressReporter.setProgress(70);
                // save the log file
                Log2 updatedData = remoteData;
                Intrinsics.checkNotNull(updatedData);
                d(updatedData);
                progressReporter.setProgress(80);
                // upload the remote file
                uploadFile(outLogFile, remoteLogFileName);
                progressReporter.setProgress(90);
                // clean the temp dir
                m();
                progressReporter.setProgress(DONE);
                // return success
                return SyncStatus.SUCCESS;
            } else {
                // if there is not data to restore return the no data status
                return SyncStatus.NO_DATA;
            }
        } catch (Exception unused) {
            // if exception we need to return error status
            return SyncStatus.ERROR;
        }
    }

    /**
     * Persists the password, the remote account's email and the current encryptionKey in encoded
     * form, so the constructor of a later run can load the key. It needs remoteData with an
     * account and a non-null key, which the restore paths of s() have once k() has succeeded.
     * apply() writes asynchronously.
     */
    public final void o() {
        SharedPreferences.Editor editor = securePrefs.edit();
        editor.putString("password", password);
        Log2 data = remoteData;
        Intrinsics.checkNotNull(data);
        editor.putString("email", data.getAccount().getEmail());
        SecretKeySpec key = encryptionKey;
        Intrinsics.checkNotNull(key);
        String encryptionKey2 = CryptoUtils.encodeKey(key);
        editor.putString("encryption_key", encryptionKey2);
        editor.apply();
    }

    /**
     * Prepares a run. It creates the working directories, downloads the remote log when the
     * provider has data, loads the first row of the local log table into localData and parses the
     * downloaded log into remoteData. When the provider has no data, inLogFile is not fetched and
     * remoteData ends up null.
     */
    public final void p() throws IOException {
        progressReporter.setProgress(0);
        // create the temp folder in to the filesDir dir
        e();
        progressReporter.setProgress(3);
        if (hasRemoteData()) {
            progressReporter.setProgress(10);
            // fetch the remote log file
            fetchFile(inLogFile, logFileName);
            progressReporter.setProgress(15);
        }
        // fetch the local log
        RoomSQLiteQuery logQuery = RoomSQLiteQuery.acquire("SELECT * FROM log limit 1", 0);
        RoomDatabase database = localDao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, logQuery, false, null);
        Log2 log;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int createdOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOn");
            int modifiedOnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedOn");
            int masterKeyAlgorithmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeyAlgorithm");
            int masterKeyIterationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeyIteration");
            int masterKeySizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeySize");
            int masterKeySaltIndex = CursorUtil.getColumnIndexOrThrow(cursor, "masterKeySalt");
            int encryptionKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionKey");
            int encryptionAlgorithmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionAlgorithm");
            int encryptionKeySizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionKeySize");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            // An empty table leaves log null, and s() treats that as having no local account.
            if (cursor.moveToFirst()) {
                long lastModified = cursor.getLong(lastModifiedIndex);
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                long createdOn = cursor.getLong(createdOnIndex);
                long modifiedOn = cursor.getLong(modifiedOnIndex);
                String masterKeyAlgorithm = cursor.isNull(masterKeyAlgorithmIndex) ? null
                        : cursor.getString(masterKeyAlgorithmIndex);
                int masterKeyIteration = cursor.getInt(masterKeyIterationIndex);
                int masterKeySize = cursor.getInt(masterKeySizeIndex);
                String masterKeySalt = cursor.isNull(masterKeySaltIndex) ? null : cursor.getString(masterKeySaltIndex);
                String savedEncryptionKey = cursor.isNull(encryptionKeyIndex) ? null
                        : cursor.getString(encryptionKeyIndex);
                String encryptionAlgorithm = cursor.isNull(encryptionAlgorithmIndex) ? null
                        : cursor.getString(encryptionAlgorithmIndex);
                int encryptionKeySize = cursor.getInt(encryptionKeySizeIndex);
                // The row's flat columns are regrouped into EncryptionInfo and Account2, and the
                // row's lastModified becomes the log's timestamp.
                EncryptionInfo encryptionInfo = new EncryptionInfo(masterKeyAlgorithm, masterKeyIteration, masterKeySize,
                        masterKeySalt, savedEncryptionKey, encryptionAlgorithm, encryptionKeySize);
                Account2 account = new Account2(id, email, encryptionInfo, createdOn, modifiedOn);
                log = new Log2(account, lastModified);
            } else {
                log = null;
            }
        } finally {
            cursor.close();
            logQuery.release();
        }
        localData = log;
        progressReporter.setProgress(17);
        // fetch the remote logFile
        remoteData = l();
        progressReporter.setProgress(20);
    }

    /**
     * Sets password_has_been_changed when either the encrypted key or the master-key salt differs
     * between the two logs; this method never clears the flag. Example: equal keys but salts A and
     * B still set it.
     */
    public final void q(Log2 localData, Log2 remoteData) {
        // check if the encryption key or the master key salt changed
        if (!Intrinsics.areEqual(localData.getAccount().getEncryptionInfo().getEncryptionKey(),
                remoteData.getAccount().getEncryptionInfo().getEncryptionKey())
                || !Intrinsics.areEqual(localData.getAccount().getEncryptionInfo().getMasterKeySalt(),
                remoteData.getAccount().getEncryptionInfo().getMasterKeySalt())) {
            // mark the password as updated
            SharedPreferences.Editor editor = securePrefs.edit();
            editor.putBoolean("password_has_been_changed", true);
            editor.apply();
        }
    }

    /// store the sync status
    public final void r(SyncStatus status) {
        // update and save status
        prefs.edit()
                // set last sync
                .putLong(provider.name() + "_last_sync_date", d3.f_2.g(new Date()))
                // set latest status
                .putInt(provider.name() + "_status", status.ordinal()).apply();

        // if success state
        if (status == SyncStatus.SUCCESS || status == SyncStatus.SUCCESS_RESTORE
                || status == SyncStatus.SUCCESS_NO_CHANGES) {
            // Only SUCCESS, SUCCESS_RESTORE and SUCCESS_NO_CHANGES advance the success date; every
            // other status updates only the last-sync date and the status. The status is stored by
            // ordinal, so reordering the SyncStatus constants changes how stored values read back.
            prefs.edit()
                    // set last sync with success state
                    .putLong(provider.name() + "_success_sync_date", d3.f_2.g(new Date()))
                    .apply();
        }

        // if password required set user data
        if (status == SyncStatus.PASSWORD_REQUIRED || status == SyncStatus.INVALID_PASSWORD) {
            // store some data to use for user convenience
            if (remoteData != null && remoteData.getAccount() != null && remoteData.getAccount().getEmail() != null) {
                // Stored under provider-prefixed keys only when the remote log has an account with
                // an email. Otherwise values stored earlier stay in place.
                prefs.edit()
                        // set account id
                        .putString(provider.name() + "_tmp_account_id",
                                remoteData != null ? remoteData.getAccount().getId() : null)
                        .apply();

                prefs.edit()
                        // set email
                        .putString(provider.name() + "_tmp_email",
                                remoteData != null ? remoteData.getAccount().getEmail() : null)
                        .apply();
            }
        }

        // cleanup resources
        m();
    }

    /**
     * Runs one full sync and returns its status. Every path records its status through r(), the
     * INVALID_PASSWORD path inside k(). Because r() deletes the working directory, it is the last
     * file step on each path.
     */
    public final SyncStatus s() {
        // Fallback used by the error handler and by the path where a strategy is set but no
        // password is.
        SyncStatus status = SyncStatus.ERROR;
        // clear the previous error
        prefs.edit().remove(provider.name() + "_error").apply();
        analytics = FirebaseAnalytics.getInstance(context);
        try {
            p();

            // Neither side has a log, so there is nothing to upload or restore.
            if (localData == null && remoteData == null) {
                // set the process as finished
                progressReporter.setProgress(100);
                SyncStatus noData = SyncStatus.NO_DATA;
                // update the preferences
                r(noData);
                return noData;
            }

            // set default status
            SyncStatus success = SyncStatus.SUCCESS;

            // set the data files
            File file = this.inDataFile;

            // set the log files
            String logFile = this.logFileName;

            // set the data files
            String dataFile = this.dataFileName;

            // use the upload case if is a new upload
            if (localData != null && remoteData == null) {
                // get all files to compress
                ArrayList<File> files = b().files;
                progressReporter.setProgress(50);
                // compress the files
                f(files.toArray(new File[0]));
                progressReporter.setProgress(60);
                // save the log file
                Log2 local = localData;
                Intrinsics.checkNotNull(local);
                d(local);
                // encrypt the file
                c();
                progressReporter.setProgress(70);
                // upload the remote file
                uploadFile(outLogFile, logFile);
                progressReporter.setProgress(80);
                // upload the remote file
                uploadFile(outDataFile, dataFile);
                progressReporter.setProgress(90);
                r(success);
                return success;
            }

            // use the link account case if the accounts are the same
            if (localData != null || remoteData == null) {
                String localId = localData != null && localData.getAccount() != null
                        ? localData.getAccount().getId() : null;
                String remoteId = remoteData != null && remoteData.getAccount() != null
                        ? remoteData.getAccount().getId() : null;
                if (Intrinsics.areEqual(localId, remoteId)) {
                    // Equal lastModified values mean nothing changed since the last sync, so no
                    // files move. Example: 1700 and 1700 ends here, while 1700 and 1800 goes on.
                    if (Intrinsics.areEqual(localData != null ? Long.valueOf(localData.getLastModified()) : null,
                            remoteData != null ? Long.valueOf(remoteData.getLastModified()) : null)) {
                        progressReporter.setProgress(100);
                        SyncStatus noChanges = SyncStatus.SUCCESS_NO_CHANGES;
                        // update the preferences
                        r(noChanges);
                        return noChanges;
                    }
                    Log2 local = localData;
                    Intrinsics.checkNotNull(local);
                    Log2 remote = remoteData;
                    Intrinsics.checkNotNull(remote);
                    // The newer log wins. If the local one is newer it becomes the outgoing log;
                    // otherwise the remote account row overwrites the local row and the remote log
                    // is written out. Equal values do not reach this point.
                    if (local.getLastModified() > remote.getLastModified()) {
                        d(local);
                    } else {
                        // update the local account with the remote one
                        Account2 remoteAccount = remote.getAccount();
                        RoomDatabase database = localDao.database;
                        database.assertNotSuspendingTransaction();
                        database.beginTransaction();
                        try {
                            // The update runs inside its own transaction, which rolls back if
                            // handle throws.
                            localDao.accountUpdateAdapter.handle(remoteAccount);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                        // set the new remote log file
                        Log2 remoteLog = remoteData;
                        Intrinsics.checkNotNull(remoteLog);
                        d(remoteLog);
                    }
                    progressReporter.setProgress(30);
                    // fetch the remote data file
                    fetchFile(file, dataFile);
                    progressReporter.setProgress(40);
                    // decrypt the data file
                    g();
                    progressReporter.setProgress(50);
                    // decompress temp dir
                    j();
                    progressReporter.setProgress(60);
                    // get all files to compress
                    ArrayList<File> files = b().files;
                    progressReporter.setProgress(70);
                    // compress the files
                    f(files.toArray(new File[0]));
                    // encrypt the file
                    c();
                    progressReporter.setProgress(80);
                    // upload the remote file
                    uploadFile(outLogFile, logFile);
                    progressReporter.setProgress(90);
                    // upload the remote file
                    uploadFile(outDataFile, dataFile);
                    progressReporter.setProgress(100);
                    // update the preferences
                    r(success);
                    // if some information have been changed notify to the users
                    Log2 localLog = localData;
                    Intrinsics.checkNotNull(localLog);
                    Log2 remoteLog = remoteData;
                    Intrinsics.checkNotNull(remoteLog);
                    // localData still holds the values read before the account update above, so
                    // q() compares the pre-sync local key and salt with the remote ones. q() only
                    // writes preferences, so running it after r() is unaffected by the directory
                    // cleanup.
                    q(localLog, remoteLog);
                    return success;
                }
            }

            // Reached when remote data exists and local data is missing or belongs to another
            // account.
            DeleteMode strategy = this.conflictStrategy;
            String currentPassword = this.password;
            // With no password and no strategy, PASSWORD_REQUIRED is recorded. With a strategy but
            // no password, the next check records ERROR.
            if (currentPassword == null && strategy == null) {
                // if login detected then ask the password to the users
                SyncStatus passwordRequired = SyncStatus.PASSWORD_REQUIRED;
                // update the preferences
                r(passwordRequired);
                return passwordRequired;
            }
            if (currentPassword == null) {
                r(status);
                return status;
            }
            Log2 remote = remoteData;
            Intrinsics.checkNotNull(remote);
            // On success this installs the remote account's key in encryptionKey, which g() needs
            // below.
            SyncStatus decryptStatus = k(remote, currentPassword);
            if (decryptStatus != SyncStatus.SUCCESS_DECRYPT) {
                return decryptStatus;
            }

            // set the current status
            SyncStatus restored = SyncStatus.SUCCESS_RESTORE;
            // if not exist local data is a restore from network
            if (localData == null) {
                // fetch the remote file
                fetchFile(file, dataFile);
                progressReporter.setProgress(40);
                // decrypt the data file
                g();
                progressReporter.setProgress(50);
                // decompress temp dir
                j();
                progressReporter.setProgress(60);
                // merge the downloaded data
                b();
                // add the current account
                Log2 remoteLog = remoteData;
                Intrinsics.checkNotNull(remoteLog);
                // The merged entities are in place before the remote account row is inserted.
                localDao.insertAccount(remoteLog.getAccount());
                progressReporter.setProgress(80);
                // update the account encryption key into the shared preferences
                o();
                // update the preferences
                r(restored);
                progressReporter.setProgress(100);
                // return the restore status
                return restored;
            }

            if (strategy == null) {
                SyncStatus conflict = SyncStatus.CONFLICT;
                r(conflict);
                return conflict;
            }
            switch (strategy) {
                // Wipes local entities in one transaction and deletes all icon files, then
                // restores the same way as the no-local-data case. The wipe comes first so that
                // b() merges only the downloaded data into an empty store.
                case DELETE_LOCAL: {
                    // delete all the folders and related entities
                    RoomDatabase database = localDao.database;
                    database.beginTransaction();
                    try {
                        ComparisonUtils.deleteAll(localDao);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // delete all the icons
                    FilesKt.deleteRecursively(new File(context.getFilesDir(), "icons"));
                    progressReporter.setProgress(30);
                    // fetch the remote data file
                    fetchFile(file, dataFile);
                    progressReporter.setProgress(40);
                    // decrypt the data file
                    g();
                    progressReporter.setProgress(80);
                    // decompress temp dir
                    j();
                    progressReporter.setProgress(90);
                    // merge the downloaded data
                    b();
                    // add the current account
                    Log2 remoteLog = remoteData;
                    Intrinsics.checkNotNull(remoteLog);
                    localDao.insertAccount(remoteLog.getAccount());
                    progressReporter.setProgress(100);
                    // update the account encryption key into the shared preferences
                    o();
                    // update the preferences
                    r(restored);
                    // return the restore status
                    return restored;
                }
                // Replaces the remote copy with local data. The remote files are deleted first,
                // then the key that k() replaced is reloaded from secure preferences, so the new
                // upload is encrypted with this device's key. If no key is stored, c() throws and
                // the catch records ERROR.
                case DELETE_REMOTE: {
                    // delete old remote file
                    deleteRemoteFile(logFile);
                    deleteRemoteFile(dataFile);
                    // restore the local encryption key
                    SecretKeySpec storedKey = null;
                    try {
                        String savedEncryptionKey = securePrefs.getString("encryption_key", null);
                        Intrinsics.checkNotNull(savedEncryptionKey);
                        storedKey = CryptoUtils.decodeKey(savedEncryptionKey);
                    } catch (Exception ignore) {
                    }
                    encryptionKey = storedKey;
                    progressReporter.setProgress(40);
                    // get all files to compress
                    ArrayList<File> files = b().files;
                    progressReporter.setProgress(50);
                    // compress the files
                    f(files.toArray(new File[0]));
                    progressReporter.setProgress(60);
                    // save the log file
                    Log2 local = localData;
                    Intrinsics.checkNotNull(local);
                    d(local);
                    // encrypt the file
                    c();
                    progressReporter.setProgress(70);
                    // upload the remote file
                    uploadFile(outLogFile, logFile);
                    progressReporter.setProgress(80);
                    // upload the remote file
                    uploadFile(outDataFile, dataFile);
                    progressReporter.setProgress(90);
                    // update the preferences
                    r(success);
                    return success;
                }
                // Any other DeleteMode value is handled like a missing strategy.
                default: {
                    SyncStatus conflict = SyncStatus.CONFLICT;
                    r(conflict);
                    return conflict;
                }
            }
        } catch (Exception ex) {
            // clear the temp dir
            m();
            // update the error message
            String message = ex.getMessage();
            // The message is saved with a trailing newline under the provider's error key. A null
            // message leaves the key cleared from the start of the run.
            if (message != null) {
                prefs.edit().putString(provider.name() + "_error", message + "\n").apply();
            }
            progressReporter.setProgress(100);
            // log the error
            Bundle bundle = new Bundle();
            bundle.putString("message", String.valueOf(ex.getMessage()));
            bundle.putString("provider", provider.name());
            bundle.putString("time_part", com.google.android.gms.internal.play_billing.C_2.q());
            bundle.putString("lang_code", com.google.android.gms.internal.play_billing.C_2.p());
            // analytics is assigned before the try block, so it is set whenever this handler runs.
            analytics.logEvent("sync_error", bundle);
            // update the status
            r(status);
            return status;
        }
    }
}
