/*
 * Gson TypeToken that keeps the full List of FolderEntity type for deserialization.
 */
package app.sync;

import app.vault.model2.FolderEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FolderEntityListToken extends TypeToken<List<? extends FolderEntity>> {
}
