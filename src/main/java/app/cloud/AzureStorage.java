/*
 * Keeps sync files in an Azure Storage account, either as blobs in a container (stored type 0) or
 * as files in a file share directory (stored type 1). The type, container name and folder path are
 * read from encrypted preferences once, in the constructor. The constructor creates the container,
 * or the share and its folder chain, and keeps the handles in fields. hasRemoteData,
 * deleteRemoteFile, fetchFile and uploadFile then branch on accountType and use only those
 * handles. Blob names carry the folder as a prefix, while share files are named relative to
 * rootDirectory. Checked storage and I/O exceptions reach callers unwrapped through sneakyThrow.
 */
package app.cloud;

import kotlin.text.StringsKt;

import android.content.Context;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.microsoft.azure.storage.blob.ListBlobItem;
import com.microsoft.azure.storage.file.CloudFile;
import com.microsoft.azure.storage.file.CloudFileDirectory;
import com.microsoft.azure.storage.file.CloudFileShare;
import com.microsoft.azure.storage.file.ListFileItem;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import androidx.security.crypto.EncryptedSharedPreferences;

import crypto.CryptoUtils;

import ui.IconSelectionCallback;

import app.core.VaultDao;

import app.sync.BaseSyncManager;

import app.sync.DeleteMode;

public final class AzureStorage extends BaseSyncManager {
	
	/**
	 * Share handle, set only for type 1.
	 */
	public CloudFileShare container;
	public final String folderPath;
	/**
	 * Directory that every share operation resolves names against: the configured folder under the
	 * share root when folderPath is non-blank, otherwise the share root itself.
	 */
	public CloudFileDirectory rootDirectory;
	/**
	 * Blob container handle, set only for type 0.
	 */
	public CloudBlobContainer blobContainer;
	/**
	 * Selects the branch in every operation. It stays at its default of 0 for any stored type
	 * other than 1, and for those other types blobContainer stays null as well.
	 */
	public int accountType;


	/**
	 * Account type 0 creates the blob container handle and calls createIfNotExists() on it; type 1 creates the
	 * share and builds the directory chain. Any other stored type leaves every handle null, so
	 * each operation below does nothing.
	 */
	public AzureStorage(CloudStorageAccount azureAccount, Context context, VaultDao dao, IconSelectionCallback callback, String str, DeleteMode deleteMode) throws URISyntaxException, StorageException {
		super(context, dao, SyncProvider.AZURE, callback, str, deleteMode);

		// The encrypted preferences hold the account type, the container or share name and the
		// folder path read below.
		EncryptedSharedPreferences prefs = CryptoUtils.getPreferences(context);
		CloudBlobClient client = azureAccount.createCloudBlobClient();
		azureAccount.createCloudFileClient();
		// The default "" means no folder, so blobs sit at the container root and share files at
		// the share root.
		this.folderPath = prefs.getString("AZURE_STORAGE_ACCOUNT_FOLDER_PATH", "");

		// A missing key defaults to 0, which takes the blob branch.
		int storedType = prefs.getInt("AZURE_STORAGE_ACCOUNT_TYPE", 0);
		if (storedType != 0) {
			if (storedType == 1) {
				this.accountType = 1;
				// createIfNotExists lets the first sync run against a share that does not exist
				// yet.
				this.container = azureAccount.createCloudFileClient().getShareReference(prefs.getString("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME", ""));
				this.container.createIfNotExists();
				String trimmedPath;
				if (this.folderPath != null) {
					trimmedPath = StringsKt.trim((CharSequence) this.folderPath).toString();
				} else {
					trimmedPath = null;
				}
				// A whitespace-only path counts as blank. When the path is not blank, the
				// untrimmed folderPath is what gets used below.
				if (trimmedPath != null && !StringsKt.isBlank(trimmedPath)) {
					CloudFileShare share = this.container;
					CloudFileDirectory directory;
					if (share != null) {
						// The whole path, slashes included, is resolved as one nested reference.
						// The loop below only makes sure each level of it exists.
						directory = share.getRootDirectoryReference().getDirectoryReference(this.folderPath);
					} else {
						directory = null;
					}
					this.rootDirectory = directory;
					List parts;
					if (this.folderPath != null) {
						// Example: "backups/phone" splits into "backups" and "phone", so the loop
						// creates "backups" and then "backups/phone". Azure Files creates a
						// directory only under an existing parent, which is why the levels are
						// created top-down.
						parts = StringsKt.split((CharSequence) this.folderPath, new String[]{"/"}, false, 0);
					} else {
						parts = null;
					}
					CloudFileShare rootShare = this.container;
					CloudFileDirectory currentDirectory;
					if (rootShare != null) {
						currentDirectory = rootShare.getRootDirectoryReference();
					} else {
						currentDirectory = null;
					}
					// create every directory along the configured folder path
					if (parts != null) {
						for (String directoryName : (List<String>) parts) {
							if (currentDirectory != null) {
								currentDirectory = currentDirectory.getDirectoryReference(directoryName);
							} else {
								currentDirectory = null;
							}
							if (currentDirectory != null) {
								currentDirectory.createIfNotExists();
							}
						}
					}
				} else {
					CloudFileShare share = this.container;
					this.rootDirectory = share != null ? share.getRootDirectoryReference() : null;
				}
			}
		} else {
			this.accountType = 0;
			// The container name comes from the same preference key that names the share in the
			// type 1 branch.
			this.blobContainer = client.getContainerReference(prefs.getString("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME", ""));
			this.blobContainer.createIfNotExists();
		}
	}

	/**
	 * Returns true only when exactly two listed entries have URIs ending in "mpd" or "mpl". Zero,
	 * one or three such entries all give false.
	 */
	@Override
	public final boolean hasRemoteData() {
		int type = this.accountType;
		Iterable<ListFileItem> directoryListing = null;
		Object items = null;
		boolean result = true;
		if (type == 0) {
			CloudBlobContainer blobContainer = this.blobContainer;
			if (blobContainer != null) {
				String prefix = this.folderPath;
				// A flat listing (second argument true) also returns blobs inside nested virtual
				// folders. The prefix is folderPath without a trailing slash.
				items = blobContainer.listBlobs(prefix, true);
			}
			int count;
			if (items != null) {
				count = 0;
				for (ListBlobItem item : (Iterable<ListBlobItem>) items) {
					String uri = item.getUri().toString();
					// Only the last three characters of the full URI are compared, so ".../f.mpd"
					// matches and ".../f.mpd.tmp" does not.
					String extension = StringsKt.takeLast(uri, 3);
					if (!extension.equals("mpd") && !extension.equals("mpl")) {
						continue;
					}
					count++;
				}
			} else {
				count = 0;
			}
			return count != 2 ? false : result;
		}
		CloudFileDirectory directory = this.rootDirectory;
		if (directory != null) {
			// Only entries directly inside rootDirectory are listed, and a directory entry counts
			// if its URI ends the same way as a file's.
			directoryListing = directory.listFilesAndDirectories();
			items = directoryListing;
		}
		int count;
		if (items != null) {
			Iterator iterator = directoryListing.iterator();
			count = 0;
			while (true) {
				Iterator cursor = iterator;
				if (!cursor.hasNext()) {
					break;
				}
				String uri = ((ListFileItem) cursor.next()).getUri().toString();
				String extension = StringsKt.takeLast(uri, 3);
				if (!extension.equals("mpd") && !extension.equals("mpl")) {
					continue;
				}
				count++;
			}
		} else {
			count = 0;
		}
		// Same rule as the blob branch: a count of 2 returns result, which is true, and any other
		// count returns false.
		return count != 2 ? false : result;
	}

	@Override
	public final void deleteRemoteFile(String fileName) {
		try {
			if (this.accountType == 0) {
				String folderPath = this.folderPath;
				// Example: folderPath "backups" and fileName "f1" give the blob name "backups/f1",
				// while a null or blank folderPath gives just "f1".
				String prefix = folderPath != null && !StringsKt.isBlank(folderPath) ? folderPath.concat("/") : "";
				CloudBlobContainer blobContainer = this.blobContainer;
				CloudBlockBlob blob;
				if (blobContainer != null) {
					String blobName = prefix + fileName;
					blob = blobContainer.getBlockBlobReference(blobName);
				} else {
					blob = null;
				}
				if (blob != null) {
					// Deletes only if the blob exists; a 404 BlobNotFound during the delete is swallowed.
					blob.deleteIfExists();
				}
			} else {
				CloudFileDirectory directory = this.rootDirectory;
				CloudFile remoteFile;
				if (directory != null) {
					// No folder prefix is added here because rootDirectory already points at the
					// configured folder.
					remoteFile = directory.getFileReference(fileName);
				} else {
					remoteFile = null;
				}
				if (remoteFile != null) {
					// Deletes only if the file exists; a 404 ResourceNotFound during the delete is swallowed.
					remoteFile.deleteIfExists();
				}
			}
		} catch (Throwable throwable) {
			// Rethrows checked exceptions such as StorageException from a method that declares
			// none.
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final void fetchFile(File file, String fileName) {
		try {
			int type = this.accountType;
			CloudBlockBlob blob = null;
			CloudFile remoteFile = null;
			if (type == 0) {
				String folderPath = this.folderPath;
				String prefix = folderPath != null && !StringsKt.isBlank(folderPath) ? folderPath.concat("/") : "";
				CloudBlobContainer blobContainer = this.blobContainer;
				if (blobContainer != null) {
					String blobName = prefix + fileName;
					blob = blobContainer.getBlockBlobReference(blobName);
				}
				if (blob != null) {
					String path = file.getPath();
					// Opening the stream creates or truncates the local file before the download
					// starts.
					BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(path));
					try {
						if (false) {
							throw (StorageException) null;
						}
						blob.download(output);
						output.close();
					} catch (StorageException e) {
						try {
							output.close();
							// A failed download leaves no partial local file: the stream is closed
							// and the file deleted. Errors during this cleanup are ignored, so the
							// original exception is the one rethrown.
							new File(path).delete();
						} catch (Exception ignored) {}
						throw e;
					} catch (IOException e) {
						try {
							output.close();
							new File(path).delete();
						} catch (Exception ignored) {}
						throw e;
					}
				}
			} else {
				CloudFileDirectory directory = this.rootDirectory;
				if (directory != null) {
					remoteFile = directory.getFileReference(fileName);
				}
				if (remoteFile != null) {
					String path = file.getPath();
					// Same pattern as the blob branch, applied to the share file: create the local
					// file, download into it, and remove it on failure.
					BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(path));
					try {
						if (false) {
							throw (StorageException) null;
						}
						remoteFile.download(output);
						output.close();
					} catch (StorageException e) {
						try {
							output.close();
							new File(path).delete();
						} catch (Exception ignored) {}
						throw e;
					} catch (IOException e) {
						try {
							output.close();
							new File(path).delete();
						} catch (Exception ignored) {}
						throw e;
					}
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public final void uploadFile(File file, String fileName) {		//upload
		try {
			int type = this.accountType;
			CloudBlockBlob blob = null;
			if (type == 0) {
				String folderPath = this.folderPath;
				String prefix = folderPath != null && !StringsKt.isBlank(folderPath) ? folderPath.concat("/") : "";
				CloudBlobContainer blobContainer = this.blobContainer;
				if (blobContainer != null) {
					String blobName = prefix + fileName;
					blob = blobContainer.getBlockBlobReference(blobName);
				}
				if (blob != null) {
					String path = file.getPath();
					File localFile = new File(path);
					// The length is read before the stream opens. For a missing file it is 0, and
					// the FileInputStream constructor then throws FileNotFoundException, which
					// reaches the caller.
					long length = localFile.length();
					BufferedInputStream stream = new BufferedInputStream(new FileInputStream(localFile));
					// The length tells the SDK how many bytes to read from the stream. Uploading
					// under an existing name replaces that blob.
					blob.upload(stream, length);
					stream.close();
				}
			} else {
				CloudFileDirectory directory = this.rootDirectory;
				CloudFile remoteFile;
				if (directory != null) {
					remoteFile = directory.getFileReference(fileName);
				} else {
					remoteFile = null;
				}
				if (remoteFile != null) {
					String path = file.getPath();
					File localFile = new File(path);
					long length = localFile.length();
					InputStream stream = new BufferedInputStream(new FileInputStream(localFile));
					// A negative length is rejected before the remote file is created with that
					// size. The share file is created at its full length first, then the content is
					// written through the stream.
					remoteFile.upload(stream, length);
					stream.close();
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * At each call site T is inferred as RuntimeException, so the compiler accepts rethrowing any
	 * Throwable without a throws clause. The method never returns; its return type exists only so
	 * callers can write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
