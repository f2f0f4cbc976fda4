/*
 * Gives Gson the full List-of-String type so it can deserialize string lists.
 */
package app.handlers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {}
