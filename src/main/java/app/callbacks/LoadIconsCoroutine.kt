/*
 * Loads the bundled icon list from a JSON asset, builds an Icon from each entry and sorts the list
 * with IconComparator. It then stores the list and a new CustomIconAdapter on the
 * IconPickerFragment and switches to the main dispatcher to run ShowIconsCoroutine. Read or parse
 * failures are only logged, so the display step still runs with an empty or partial list.
 */
package app.callbacks

import android.content.res.AssetManager
import app.items.CustomIconAdapter
import app.listeners.ActionCallback
import app.vault.model.Icon
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LoadIconsCoroutine(private val fragment: IconPickerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment
        val result = ArrayList<Icon>()

        try {
            val assets: AssetManager = context.requireActivity().assets
            // A failed read leaves null, which JSONArray rejects with a JSONException
            val json: String? = try {
                val inputStream: InputStream = assets.open("data/standard_icons.JSON")
                // The buffer is sized from available() and filled by a single read call.
                val bytes = ByteArray(inputStream.available())
                inputStream.read(bytes)
                inputStream.close()
                String(bytes, Charsets.UTF_8)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            val array = JSONArray(json)
            val length = array.length()
            for (i in 0 until length) {
                // getString turns each element into text, which is then parsed as an object. A
                // missing key throws and ends the whole loop, and icons added before that point
                // are kept.
                val item = JSONObject(array.getString(i))
                val id = item.getString("id")
                val name = item.getString("name")
                val img = item.getString("img")
                val url = item.getString("url")
                result.add(Icon(id, 0, name, img, url))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        context.iconList = result
        result.sortWith(IconComparator(0))
        context.iconAdapter = CustomIconAdapter(context.iconList, 0, ActionCallback(context, 5))
        // The UI step runs only after the list and the adapter have both been assigned.
        withContext(Dispatchers.Main, ShowIconsCoroutine(context))
    }
}
