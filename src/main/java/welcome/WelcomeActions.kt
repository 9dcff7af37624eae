/*
 * Builds SharedPreferences backed by a content provider and turns JSON arrays into Action lists.
 * getPreferences sends reads and writes through the context's content resolver, using URIs built
 * from each key and type. parseActions passes each array element to parseAction, which fills
 * missing fields with defaults.
 */
package welcome

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import model.Action
import model.UIStyleHelper
import org.json.JSONArray
import org.json.JSONObject
import provider.PreferenceReader
import provider.PreferenceUris
import provider.PreferenceWriter
import storage.ProviderSharedPreferences

// SharedPreferences read and written through the content resolver
fun Context.getPreferences(): SharedPreferences {
    val uriProvider: (String, String) -> Uri = { key, type -> PreferenceUris.build(this, key, type) }
    return ProviderSharedPreferences(
            PreferenceReader(contentResolver, uriProvider),
            PreferenceWriter(contentResolver, uriProvider)
    )
}

/**
 * Missing text or value becomes an empty string through optString, missing metadata becomes an
 * empty array, and a missing style stays null.
 */
private fun parseAction(obj: JSONObject): Action = Action(
        obj.optString("action.text"),
        obj.optString("action.value"),
        obj.optJSONArray("action.metadata") ?: JSONArray(),
        obj.optJSONObject("action.style")?.run(UIStyleHelper::fromJson)
)

fun JSONArray.parseActions(): List<Action> {

    // Every element must be a JSON object; otherwise getJSONObject throws JSONException and the
    // whole parse fails.
    return 0.until(length())
            .asSequence()
            .map { getJSONObject(it) }
            .map { parseAction(it) }
            .toList()
}
