/*
 * Gson TypeToken that keeps the full List of ItemTag type for deserialization.
 */
package app.sync;

import app.vault.model2.ItemTag;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ItemTagListToken extends TypeToken<List<? extends ItemTag>> {
}
