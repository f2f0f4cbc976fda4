/*
 * Gson TypeToken that keeps the full List of DeletedEntity type for deserialization.
 */
package app.sync;

import app.vault.model2.DeletedEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class DeletedEntityListToken extends TypeToken<List<? extends DeletedEntity>> {
}
