/*
 * Keeps sync files in the Google Drive app data space ("appDataFolder") and finds them by name
 * through queries, since get, update and delete each take a file id. findFileId maps a name to the
 * id of the first matching non-trashed file. deleteRemoteFile, fetchFile and uploadFile each call
 * it first. Errors are printed and also appended by logError to the "GOOGLE_DRIVE_error" string in
 * the default SharedPreferences. hasRemoteData, findFileId and deleteRemoteFile swallow their
 * errors, while fetchFile and uploadFile rethrow them.
 */
package app.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import ui.IconSelectionCallback;

import app.core.VaultDao;

import app.sync.BaseSyncManager;

import app.sync.DeleteMode;

public final class GoogleDriveStorage extends BaseSyncManager {
	
	public final Drive driveService;
	public final SharedPreferences preferences;
	/**
	 * Used both as the Drive space for listing and as the parent alias for newly created files.
	 */
	public final String spaces;

	public GoogleDriveStorage(Drive driveService, Context context, VaultDao vaultDao, IconSelectionCallback activity, String prefix, DeleteMode enable) {
		super(context, vaultDao, SyncProvider.GOOGLE_DRIVE, activity, prefix, enable);
		this.driveService = driveService;
		this.spaces = "appDataFolder";
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.preferences = sharedPreferences;
	}

	@Override
	public final boolean hasRemoteData() {
		FileList list;
		try {
			// Example: with names "a1" and "b1" the query reads trashed = false and (name = 'a1'
			// or name = 'b1'). Only ids and names are requested.
			FileList execute = (FileList) driveService.files().list().setSpaces(spaces).setQ("trashed = false and (name = '" + escapeQuery(logFileName) + "' or name = '" + escapeQuery(dataFileName) + "')").setFields("files(id, name)").execute();
			list = execute;
		} catch (Exception e) {
			String error = e.getMessage();
			if (error != null) {
				logError("List: ".concat(error));
			}
			e.printStackTrace();
			list = null;
		}
		boolean listRemaining = false;
		if (list != null) {
			List<File> files = list.getFiles();
			// True only with exactly two matches. A failed list leaves list null, which gives
			// false.
			if (files != null && files.size() == 2) {
				listRemaining = true;
			} else {
				listRemaining = false;
			}
		}

		return listRemaining;
	}

	@Override
	public final void deleteRemoteFile(String fileName) {
		// When nothing matches, or the lookup fails, the id is null and nothing is deleted.
		String driveFile = findFileId(fileName);
		if(driveFile != null) {
			try {
				Drive driveService = this.driveService;
				// A failed delete is logged and printed, not thrown.
				driveService.files().delete(driveFile).execute();
			} catch (Exception e) {
				String error = e.getMessage();
				if(error != null) {
					this.logError("Delete: ".concat(error));
				}
				e.printStackTrace();
			}
		}
	}

	/**
	 * If no file is found the id is null and the get fails; the error is logged and rethrown to the
	 * caller.
	 */
	@Override
	public final void fetchFile(java.io.File file, String fileName) {
		try {
			String driveFile = this.findFileId(fileName);
			// The local file is created or truncated before the download, even when driveFile is
			// null.
			FileOutputStream outputStream = new FileOutputStream(file);
			Drive.Files.Get getFile = this.driveService.files().get(driveFile);
			// Streams the file's content, not its metadata, into the local file.
			getFile.executeMediaAndDownloadTo(outputStream);
		} catch (Exception e) {
			String message = e.getMessage();
			if(message != null) {
				this.logError("Download: ".concat(message));
			}
			e.printStackTrace();
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void uploadFile(java.io.File file, String fileName) {
		try {
			String driveFile = this.findFileId(fileName);
			File fileMetadata = new File();
			fileMetadata.setName(fileName);
			FileContent fileContent = new FileContent("application/*", file);

			// a missing file is created in the app folder, an existing one is replaced
			if(driveFile == null) {
				// Parents are set only on create. An update keeps the file where it is and
				// replaces its name and content.
				fileMetadata.setParents(Collections.singletonList(this.spaces));
				this.driveService.files().create(fileMetadata, fileContent).setFields("id").execute();
			} else {
				this.driveService.files().update(driveFile, fileMetadata, fileContent).setFields("id").execute();
			}
		} catch (Exception e) {
			String message = e.getMessage();
			if(message != null) {
				this.logError("Upload: ".concat(message));
			}
			e.printStackTrace();
			throw sneakyThrow(e);
		}
	}

	/**
	 * Returns the id of the first non-trashed file with exactly this name in the app data space,
	 * or null when none matches or the call fails. With duplicate names, the first file in Drive's
	 * result order wins.
	 */
	public final String findFileId(String fileName) {
		try {
			Drive.Files.List list = this.driveService.files().list();
			String spaces = this.spaces;

			FileList fileList = (FileList) list.setSpaces(spaces).setQ("trashed = false and name = '" + escapeQuery(fileName) + "'").setFields("files(id, name)").execute();
			if(fileList != null) {
				List<File> files = fileList.getFiles();
				if(files != null && !files.isEmpty()) {
					File firstFile = files.get(0);
					if(firstFile != null) {
						String fileId = firstFile.getId();
						if(fileId != null) {
							return fileId;
						}
					}
				}
			}
		} catch (Exception e) {
			String message = e.getMessage();
			if(message != null) {
				this.logError("GET: ".concat(message));
			}
			e.printStackTrace();
		}

		return null;
	}

	public final void logError(String error) {
		SharedPreferences preferences = this.preferences;
		// The log grows with each call: a stored "List: x\n" plus the error "GET: y" becomes
		// "List: x\nGET: y\n". apply() writes the change asynchronously.
		String previous = preferences.getString("GOOGLE_DRIVE_error", "");
		preferences.edit().putString("GOOGLE_DRIVE_error", previous + error + "\n").apply();
	}

	// escapes a value for use inside a quoted Drive query string
	private static String escapeQuery(String value) {
		// Backslashes are doubled before quotes are escaped; in the reverse order, the backslash
		// added for each quote would be doubled too. Example: it's becomes it\'s and a\b becomes
		// a\\b.
		return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
