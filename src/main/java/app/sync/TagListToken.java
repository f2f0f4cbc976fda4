/*
 * Gson TypeToken that keeps the full List of Tag type for deserialization.
 */
package app.sync;

import app.vault.model2.Tag;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class TagListToken extends TypeToken<List<? extends Tag>> {
}
