package android.support.v4.media.session;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.lanlaria.passwordmanager.database.entity.ItemAdditionalInfo;

/**
 * App helpers of the shrunk build's merged class b_2 (its view lookup .l is
 * androidx.viewbinding.ViewBindings.findChildViewById).
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * Reads Item.expires, which holds the item's additional info (password history, expiry) as
     * JSON written with the date format "yyyy-MM-dd'T'HH:mm:ssXXX"; null when the text is null,
     * blank or not such JSON.
     */
    public static ItemAdditionalInfo C(String json) {
        // Blank text means no additional info rather than an error, so Gson is never asked to
        // parse it.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        // A parse failure gives null, the same as no info, so callers never see an exception from
        // bad text.
        try {
            // The date format must match the one the JSON was written with, or the dates in it do
            // not parse.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").create()
                    .fromJson(json, ItemAdditionalInfo.class);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
