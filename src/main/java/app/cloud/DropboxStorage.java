/*
 * Keeps sync files in the root of a Dropbox account through a DbxClientV2, each addressed as "/"
 * plus the given file name. hasRemoteData checks the root listing for both logFileName and
 * dataFileName. fetchFile and uploadFile copy a whole file down or up, and deleteRemoteFile
 * removes one path. Every operation except hasRemoteData passes its failures to the caller
 * unwrapped through sneakyThrow.
 */
package app.cloud;

import kotlin.jvm.internal.Intrinsics;

import com.dropbox.core.v2.files.WriteMode;
import com.dropbox.core.v2.files.DeleteError;
import com.dropbox.core.v2.files.Metadata;

import android.content.Context;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.dropbox.core.v2.files.UploadBuilder;
import com.dropbox.core.v2.files.DbxUserFilesRequests;

import com.dropbox.core.v2.DbxClientV2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import ui.IconSelectionCallback;

import app.core.VaultDao;

import app.sync.BaseSyncManager;

import app.sync.DeleteMode;

public final class DropboxStorage extends BaseSyncManager {
	public final DbxClientV2 dropboxClient;

	public DropboxStorage(DbxClientV2 dropboxClient, Context appContext, VaultDao vaultDao, IconSelectionCallback iconSelectionCallback, String prefix, DeleteMode option) {
		super(appContext, vaultDao, SyncProvider.DROPBOX, iconSelectionCallback, prefix, option);
		this.dropboxClient = dropboxClient;
	}

	@Override
	public final boolean hasRemoteData() {
		// Exactly two root entries must match logFileName or dataFileName. An error while listing
		// is printed and leaves count at whatever was reached, normally 0, so the result is false.
		boolean found = false;
		int count = 0;
		try {
			// In the Dropbox v2 API the empty string is the path of the root folder.
			List entries = this.dropboxClient.files().listFolder("").getEntries();
			if (entries != null) {
				Iterator iterator = ((Iterable) entries).iterator();
				count = 0;
				while (iterator.hasNext()) {
					Metadata entry = (Metadata) iterator.next();
					if (!Intrinsics.areEqual(entry.getName(), logFileName) && !Intrinsics.areEqual(entry.getName(), dataFileName)) {
						continue;
					}
					count++;
				}
			} else {
				count = 0;
			}
		} catch (Exception exception) {
			System.out.println((Object) "Sync - Cannot get backup and log files from dropbox");
		}
		return count == 2 ? true : found;
	}

	@Override
	public final void deleteRemoteFile(String fileName) {
		try {
			DbxUserFilesRequests files = this.dropboxClient.files();
			// Example: "vault" becomes "/vault".
			String path = "/".concat(fileName);
			try {
				if (false) {
					throw (DbxWrappedException) null;
				}
				files.deleteV2(path);
				return;
			} catch (DbxWrappedException e) {
				// The error value is rewrapped as a DeleteErrorException tagged with the delete_v2
				// route, the request id and the user message. A null value raises
				// NullPointerException instead. Nothing in this method ignores a missing path.
				DeleteError errorValue = (DeleteError) e.getErrorValue();
				DeleteErrorException deleteError = new DeleteErrorException("2/files/delete_v2", e.getRequestId(), e.getUserMessage(), errorValue);
				if (errorValue != null) {
					throw deleteError;
				}
				throw new NullPointerException("errorValue");
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Failures are rethrown to the caller, and the output stream is not closed here.
	 */
	@Override
	public final void fetchFile(File file, String fileName) {
		try {
			// Creates or truncates the local file before the request is made.
			FileOutputStream stream = new FileOutputStream(file);
			DbxUserFilesRequests files = this.dropboxClient.files();
			String path = "/".concat(fileName);
			if (files == null) {
				throw new NullPointerException("_client");
			}
			// download(path) returns a downloader, and its download(stream) copies the whole file
			// body into the stream.
			files.download(path).download(stream);
		} catch (Exception exception) {
			throw sneakyThrow(exception);
		}
	}

	@Override
	public final void uploadFile(File file, String fileName) {
		try {
			DbxUserFilesRequests files = this.dropboxClient.files();
			String path = "/".concat(fileName);
			UploadBuilder uploadBuilder = files.uploadBuilder(path);
			// OVERWRITE replaces any file already at the path, so repeated uploads keep a single
			// copy.
			WriteMode writeMode = WriteMode.OVERWRITE;
			if (writeMode != null) {
				uploadBuilder.withMode(writeMode);
			} else {
				uploadBuilder.withMode(WriteMode.ADD);
			}
			// uploadAndFinish reads the stream to its end and completes the upload in one call.
			uploadBuilder.uploadAndFinish(new FileInputStream(file));
		} catch (Exception exception) {
			throw sneakyThrow(exception);
		}
	}

	/**
	 * At each call site T is inferred as RuntimeException, which lets checked Dropbox exceptions
	 * escape undeclared. The method never returns normally.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
