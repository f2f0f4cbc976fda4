/*
 * Reads the asset file data/generic_icons.JSON, turns each array entry into an Icon built from its
 * id and img, and stores that list on the fragment. It then wraps the list in a CustomIconAdapter
 * and binds it on the main thread.
 */
package app.callbacks

import app.wrapper.IconSelectionCallback
import app.items.CustomIconAdapter
import app.vault.model.Icon
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

suspend fun IconListFragment.loadGenericIcons() {

    val newIcons = mutableListOf<Icon>()

    try {

        var file: String? = null

        try {

            val input = requireActivity().assets.open("data/generic_icons.JSON")

            val buffer = ByteArray(input.available())

            input.read(buffer)
            input.close()

            file = String(buffer)

        } catch (e: IOException) {
            e.printStackTrace()
        }

        val array = JSONArray(file)

        for (i in 0 until array.length()) {

            // Each element is read as a string and parsed again. An element that is already an
            // object still works, because its string form is valid JSON.
            val obj = JSONObject(array.getString(i))

            newIcons.add(
                Icon(
                    obj.getString("id"),
                    1,
                    null,
                    obj.getString("img"),
                    null
                )
            )
        }

    } catch (e: JSONException) {
        e.printStackTrace()
    }

    // This line runs even after a JSONException, so icons parsed before the error are kept.
    icons = newIcons

    iconAdapter = CustomIconAdapter(
        icons,
        1,
        IconSelectionCallback(this, 3)
    )

    withContext(Dispatchers.Main) {
        bindIcons()
    }
}
