package app.cloud;

import J6.i_2;

import R1.J_2;
import R1.f_2;
import R1.x_2;

import android.content.Context;

import com.dropbox.core.DbxApiException;
import com.dropbox.core.DbxWrappedException;
import com.dropbox.core.v2.files.DeleteErrorException;
import com.google.android.gms.internal.auth.m_2;
import com.google.android.gms.internal.measurement.O1_2;

import j1.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import U5.IconSelectionCallback;

import app.core.VaultDao;

import app.sync.BaseSyncManager;

import app.sync.DeleteMode;

/**
 * Sync backend storing files at the Dropbox root as "/" plus the file name.
 */
public final class DropboxStorage extends BaseSyncManager {
	public final e_2 dropboxClient;

	public DropboxStorage(e_2 dropboxClient, Context appContext, VaultDao vaultDao, IconSelectionCallback iconSelectionCallback, String prefix, DeleteMode option) {
		super(appContext, vaultDao, CloudProvider.DROPBOX, iconSelectionCallback, prefix, option);
		this.dropboxClient = dropboxClient;
	}

	/**
	 * True only when exactly two listed entries are named like the log or data file; listing
	 * failures give false.
	 */
	@Override
	public final boolean hasRemoteFiles() {
		boolean found = false;
		int count = 0;
		try {
			List entries = ((R1.a_2) this.dropboxClient.s).a().a;
			if (entries != null) {
				Iterator iterator = ((Iterable) entries).iterator();
				count = 0;
				while (iterator.hasNext()) {
					x_2 entry = (x_2) iterator.next();
					if (!i_2.a(entry.a(), logFileName) && !i_2.a(entry.a(), dataFileName)) {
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
	public final void deleteFile(String fileName) {
		try {
			R1.a_2 files = (R1.a_2) this.dropboxClient.s;
			String path = "/".concat(fileName);
			R1.c_2 deleteArg = new R1.c_2(path, null);
			try {
				if (false) {
					throw (DbxWrappedException) null;
				}
				N1.a_2 client = files.a;
				f_2 result = (f_2) client.g(client.b.a, "2/files/delete_v2", deleteArg, R1.b_2.c, R1.b_2.d, R1.d_2.c);
				return;
			} catch (DbxWrappedException e) {
				R1.e_2 errorValue = (R1.e_2) e.q;
				String message = DbxApiException.a(e.s, errorValue, "2/files/delete_v2");
				DeleteErrorException deleteError = new DeleteErrorException(message);
				// An API error with a value is rethrown as DeleteErrorException, so deleting a
				// missing file fails rather than being ignored.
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
	 * All failures are silently dropped, and the output stream is not closed here.
	 */
	@Override
	public final void downloadFile(File file, String fileName) {
		try {
			FileOutputStream stream = new FileOutputStream(file);
			R1.a_2 files = (R1.a_2) this.dropboxClient.s;
			String path = "/".concat(fileName);
			O1_2 downloadBuilder = new O1_2();
			if (files == null) {
				throw new NullPointerException("_client");
			}
			downloadBuilder.q = files;
			downloadBuilder.s = path;
			downloadBuilder.e(stream);
		} catch (Exception exception) {}
	}

	@Override
	public final void uploadFile(File file, String fileName) {
		try {
			R1.a_2 files = (R1.a_2) this.dropboxClient.s;
			String path = "/".concat(fileName);
			e_2 commitInfo = new e_2(path);
			m_2 uploadBuilder = new m_2(files, commitInfo);
			// Uses write mode J_2.d, falling back to J_2.c if that field is null.
			J_2 writeMode = J_2.d;
			if (writeMode != null) {
				commitInfo.D = writeMode;
			} else {
				commitInfo.D = J_2.c;
			}
			uploadBuilder.w(new FileInputStream(file));
		} catch (Exception exception) {}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
