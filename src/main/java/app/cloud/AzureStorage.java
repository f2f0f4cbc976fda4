package app.cloud;

import Q6.p_2;

import android.content.Context;

import com.microsoft.azure.storage.StorageException;

import g7.u_2;

import i.J_2;

import j6.e_2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import k6.n_2;
import k6.q_2;
import k6.v_2;
import k6.y_2;
import k6.z_2;

import l6.f_2;
import l6.j;

import m6.g_2;
import m6.h_2;
import m6.m_2;

import K0.EncryptedPreferences;

import b3.CryptoUtils;

import U5.IconSelectionCallback;

import app.core.VaultDao;

import app.sync.BaseSyncManager;

import app.sync.DeleteMode;

/**
 * Sync backend that stores files either in a blob container (account type 0) or in a file share
 * under a folder path (account type 1).
 */
public final class AzureStorage extends BaseSyncManager {
	
	public h_2 container;
	public final String folderPath;
	public g_2 rootDirectory;
	public q_2 blobContainer;
	public int accountType;


	/**
	 * Account type 0 creates the blob container handle and calls b() on it; type 1 creates the
	 * share and builds the directory chain. Any other stored type leaves every handle null, so
	 * each operation below does nothing.
	 */
	public AzureStorage(j6.d_2 azureAccount, Context context, VaultDao dao, IconSelectionCallback callback, String str, DeleteMode deleteMode) {
		super(context, dao, CloudProvider.AZURE, callback, str, deleteMode);

		EncryptedPreferences prefs = CryptoUtils.getPreferences(context);
		n_2 client = azureAccount.a();
		azureAccount.b();
		this.folderPath = prefs.getString("AZURE_STORAGE_ACCOUNT_FOLDER_PATH", "");

		int storedType = prefs.getInt("AZURE_STORAGE_ACCOUNT_TYPE", 0);
		if (storedType != 0) {
			if (storedType == 1) {
				this.accountType = 1;
				this.container = azureAccount.b().a(prefs.getString("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME", ""));
				this.container.c();
				String trimmedPath;
				if (this.folderPath != null) {
					trimmedPath = Q6.h_2.F0(this.folderPath).toString();
				} else {
					trimmedPath = null;
				}
				// A blank or whitespace-only folder path means the share root is used as the root
				// directory.
				if (trimmedPath != null && !p_2.c0(trimmedPath)) {
					h_2 share = this.container;
					g_2 directory;
					if (share != null) {
						j6.p_2 shareUri = share.c;
						new HashMap<>();
						j.c(shareUri, "uri");
						TimeZone zone = j.a;
						TimeZone zone2 = j.a;
						j.d("itemName", this.folderPath);
						j6.p_2 directoryUri = f_2.e(shareUri, this.folderPath);
						directory = new g_2(directoryUri, this.folderPath, share);
					} else {
						directory = null;
					}
					this.rootDirectory = directory;
					List parts;
					if (this.folderPath != null) {
						// The path is split on "/" and each level is created in order from the
						// share root, so nested folders exist before files are written into them.
						parts = Q6.h_2.y0(this.folderPath, new String[]{"/"});
					} else {
						parts = null;
					}
					h_2 rootShare = this.container;
					g_2 currentDirectory;
					if (rootShare != null) {
						currentDirectory = new g_2(rootShare.c, "", rootShare);
					} else {
						currentDirectory = null;
					}
					// create every directory along the configured folder path
					if (parts != null) {
						for (String directoryName : (List<String>) parts) {
							if (currentDirectory != null) {
								currentDirectory = currentDirectory.c(directoryName);
							} else {
								currentDirectory = null;
							}
							if (currentDirectory != null) {
								currentDirectory.b();
							}
						}
					}
				} else {
					h_2 share = this.container;
					this.rootDirectory = share != null ? new g_2(share.c, "", share) : null;
				}
			}
		} else {
			this.accountType = 0;
			this.blobContainer = client.a(prefs.getString("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME", ""));
			this.blobContainer.b();
		}
	}

	/**
	 * Counts remote names ending in "mpd" or "mpl" by their last three characters. True only when
	 * exactly two match; three or more matches also give false.
	 */
	@Override
	public final boolean hasRemoteFiles() {
		int type = this.accountType;
		l6.c_2 directoryListing = null;
		Object items = null;
		boolean result = true;
		if (type == 0) {
			q_2 blobContainer = this.blobContainer;
			if (blobContainer != null) {
				EnumSet details = EnumSet.noneOf(k6.c_2.class);
				e_2 operationContext = new e_2();
				operationContext.a();
				j6.f_2 options = k6.f_2.d(null, 1, blobContainer.c, true);
				u_2 resultFactory = new u_2(11);
				TimeZone zone = j.a;
				String prefix = this.folderPath;
				k6.b_2 listingContext = new k6.b_2(prefix, 6);
				listingContext.G = null;
				listingContext.H = details;
				j6.p_2 storageUri = blobContainer.b;
				k6.p_2 request = new k6.p_2(options, storageUri, resultFactory, listingContext, options, 0);
				j6.j requestContext = options.a;
				n_2 client = blobContainer.c;
				items = x6.j.L(new l6.c_2(operationContext, requestContext, client, blobContainer, request));
			}
			int count;
			if (items != null) {
				count = 0;
				for (z_2 item : (Iterable<z_2>) items) {
					String uri = item.a().toString();
					String extension = Q6.h_2.E0(3, uri);
					if (!extension.equals("mpd") && !extension.equals("mpl")) {
						continue;
					}
					count++;
				}
			} else {
				count = 0;
			}
			// For the blob account the listing uses folderPath as the prefix, so only blobs under
			// that path are counted.
			return count != 2 ? false : result;
		}
		g_2 directory = this.rootDirectory;
		if (directory != null) {
			e_2 operationContext = new e_2();
			operationContext.a();
			j6.f_2 options = m6.l_2.d(null, directory.b, true);
			u_2 resultFactory = new u_2(11);
			TimeZone zone = j.a;
			J_2 listingContext = new J_2(null, 6);
			j6.p_2 storageUri = directory.c;
			k6.p_2 request = new k6.p_2(options, storageUri, resultFactory, listingContext, options, 1);
			j6.j requestContext = options.a;
			m6.e_2 client = directory.b;
			directoryListing = new l6.c_2(operationContext, requestContext, client, directory, request);
			items = directoryListing;
		}
		int count;
		if (items != null) {
			// The share listing iterates only the root directory; entries in subdirectories are
			// not seen.
			Iterator iterator = directoryListing.iterator();
			count = 0;
			while (true) {
				l6.d_2 cursor = (l6.d_2) iterator;
				if (!cursor.hasNext()) {
					break;
				}
				String uri = ((m_2) cursor.next()).a().toString();
				String extension = Q6.h_2.E0(3, uri);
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

	/**
	 * Checks that the item exists before deleting it; a 404 with the service's not-found code
	 * during the delete is swallowed, so a concurrent removal is not an error.
	 */
	@Override
	public final void deleteFile(String fileName) {
		try {
			if (this.accountType == 0) {
				String folderPath = this.folderPath;
				// Blob names are the folder path, a "/" and the file name; an empty or blank path
				// puts the file at the container root.
				String prefix = folderPath != null && !p_2.c0(folderPath) ? folderPath.concat("/") : "";
				q_2 blobContainer = this.blobContainer;
				k6.m_2 blob;
				if (blobContainer != null) {
					String blobName = y_2.k(prefix, fileName);
					blob = new v_2(2, blobName, blobContainer);
				} else {
					blob = null;
				}
				if (blob != null) {
					int optionFlag = blob.b.c;
					n_2 client = blob.f;
					k6.f_2 options = k6.f_2.d(null, optionFlag, client, true);
					e_2 operationContext = new e_2();
					operationContext.a();
					k6.f_2 existsOptions = k6.f_2.d(options, blob.b.c, client, true);
					k6.k_2 existsRequest = new k6.k_2(existsOptions, blob.c, existsOptions, 0);
					if ((Boolean) f_2.i(operationContext, existsOptions.a, client, blob, existsRequest)) {
						try {
							if (false) {
								throw (StorageException) null;
							}
							e_2 deleteContext = new e_2();
							deleteContext.a();
							k6.f_2 deleteOptions = k6.f_2.d(options, blob.b.c, client, true);
							k6.l_2 deleteRequest = new k6.l_2(deleteOptions, blob.c, deleteOptions);
							f_2.i(deleteContext, deleteOptions.a, client, blob, deleteRequest);
						} catch (StorageException e) {
							if (e.D != 404 || !"BlobNotFound".equals(e.q)) {
								throw e;
							}
						}
					}
				}
			} else {
				g_2 directory = this.rootDirectory;
				m6.d_2 remoteFile;
				if (directory != null) {
					remoteFile = directory.d(fileName);
				} else {
					remoteFile = null;
				}
				if (remoteFile != null) {
					m6.e_2 client = remoteFile.b;
					m6.l_2 options = m6.l_2.d(null, client, true);
					remoteFile.c().a();
					e_2 operationContext = new e_2();
					operationContext.a();
					m6.l_2 existsOptions = m6.l_2.d(options, client, true);
					m6.c_2 existsRequest = new m6.c_2(existsOptions, remoteFile.e, existsOptions, 0);
					if ((Boolean) f_2.i(operationContext, existsOptions.a, client, remoteFile, existsRequest)) {
						try {
							if (false) {
								throw (StorageException) null;
							}
							e_2 deleteContext = new e_2();
							remoteFile.c().a();
							deleteContext.a();
							m6.l_2 deleteOptions = m6.l_2.d(options, client, true);
							m6.a_2 deleteRequest = new m6.a_2(deleteOptions, remoteFile.e, deleteOptions);
							f_2.i(deleteContext, deleteOptions.a, client, remoteFile, deleteRequest);
						} catch (StorageException e) {
							if (e.D != 404 || !"ResourceNotFound".equals(e.q)) {
								throw e;
							}
						}
					}
				}
			}
		} catch (Throwable throwable) {
			// Rethrows checked storage and IO exceptions unchanged, without wrapping them, because
			// the overridden signature declares none.
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * On a storage or IO failure the partial local file is closed and deleted before the error
	 * propagates, so no truncated copy is left behind.
	 */
	@Override
	public final void downloadFile(File file, String fileName) {
		try {
			int type = this.accountType;
			v_2 blob = null;
			m6.d_2 remoteFile = null;
			if (type == 0) {
				String folderPath = this.folderPath;
				String prefix = folderPath != null && !p_2.c0(folderPath) ? folderPath.concat("/") : "";
				q_2 blobContainer = this.blobContainer;
				if (blobContainer != null) {
					String blobName = y_2.k(prefix, fileName);
					blob = new v_2(2, blobName, blobContainer);
				}
				if (blob != null) {
					String path = file.getPath();
					BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(path));
					try {
						if (false) {
							throw (StorageException) null;
						}
						blob.c(output);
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
			} else {
				g_2 directory = this.rootDirectory;
				if (directory != null) {
					remoteFile = directory.d(fileName);
				}
				if (remoteFile != null) {
					String path = file.getPath();
					BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(path));
					try {
						if (false) {
							throw (StorageException) null;
						}
						remoteFile.b(output);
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
			v_2 blob = null;
			if (type == 0) {
				String folderPath = this.folderPath;
				String prefix = folderPath != null && !p_2.c0(folderPath) ? folderPath.concat("/") : "";
				q_2 blobContainer = this.blobContainer;
				if (blobContainer != null) {
					String blobName = y_2.k(prefix, fileName);
					blob = new v_2(2, blobName, blobContainer);
				}
				if (blob != null) {
					String path = file.getPath();
					File localFile = new File(path);
					long length = localFile.length();
					BufferedInputStream stream = new BufferedInputStream(new FileInputStream(localFile));
					blob.g(stream, length);
					stream.close();
				}
			} else {
				g_2 directory = this.rootDirectory;
				m6.d_2 remoteFile;
				if (directory != null) {
					remoteFile = directory.d(fileName);
				} else {
					remoteFile = null;
				}
				if (remoteFile != null) {
					String path = file.getPath();
					File localFile = new File(path);
					long length = localFile.length();
					InputStream stream = new BufferedInputStream(new FileInputStream(localFile));
					e_2 operationContext = new e_2();
					remoteFile.c().a();
					m6.e_2 client = remoteFile.b;
					m6.l_2 options = m6.l_2.d(null, client, true);
					// A negative length is rejected before the remote file is created with that
					// size.
					if (length < 0L) {
						throw new IllegalArgumentException("File length must be greater than or equal to 0 bytes.");
					}
					if (stream.markSupported()) {
						// Marks up to 64 MiB (67108864 bytes) so the stream can be reset on a
						// retry.
						stream.mark(67108864);
					}
					remoteFile.c().a();
					m6.l_2 writeOptions = m6.l_2.d(options, client, false);
					remoteFile.c().a();
					m6.l_2 createOptions = m6.l_2.d(writeOptions, client, true);
					m6.b_2 createRequest = new m6.b_2(createOptions, remoteFile.e, createOptions, length);
					// The share file is created at its full length first, then the content is
					// written through the stream, which is always closed.
					f_2.i(operationContext, createOptions.a, client, remoteFile, createRequest);
					m6.k_2 output = new m6.k_2(remoteFile, length, null, writeOptions, operationContext);
					try {
						j.p(stream, output, length, false, output.G, null, null);
					} finally {
						output.close();
					}
					stream.close();
				}
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
