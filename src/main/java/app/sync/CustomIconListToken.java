/*
 * Gson TypeToken that keeps the full List of CustomIcon type for deserialization.
 */
package app.sync;

import app.vault.model2.CustomIcon;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CustomIconListToken extends TypeToken<List<? extends CustomIcon>> {
}
