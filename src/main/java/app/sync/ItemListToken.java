/*
 * Gson TypeToken that keeps the full List of Item type for deserialization.
 */
package app.sync;

import app.vault.model2.Item;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class ItemListToken extends TypeToken<List<? extends Item>> {
}
