/*
 * An injectable singleton that forwards boolean reads and writes and object writes to PrefsStore,
 * so callers can hold an instance instead of using the static object.
 */
package app.glue

import android.content.Context
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefsAccessor @Inject constructor() {
    fun getBoolean(context: Context, key: String, def: Boolean): Boolean =
        PrefsStore.getBoolean(context, key, def)

    fun putBoolean(context: Context, key: String, value: Boolean) =
        PrefsStore.putBoolean(context, key, value)

    /**
     * The object is stored as plain JSON with apply(), so read it back with getObjectOrNull.
     */
    fun putObject(context: Context, key: String, obj: Any, type: Type) =
        PrefsStore.putObject(context, key, obj, type)
}
