/*
 * Wraps the private "default" SharedPreferences file in typed getters and setters that accept null
 * and reach the file through prefs(). Each method checks context and key inside runCatching, so a
 * null argument or any thrown error returns the default on reads and does nothing on writes.
 * Strings and objects come in plain and encrypted forms, and each reader must match the writer
 * that stored the value.
 */
package app.glue

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

object PrefsStore {

    @JvmStatic
    fun getBoolean(context: Context?, key: String?, def: Boolean): Boolean =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            prefs(context).getBoolean(key, def)
        }.getOrDefault(def)

    @JvmStatic
    fun getInt(context: Context?, key: String?, def: Int): Int =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            prefs(context).getInt(key, def)
        }.getOrDefault(def)

    @JvmStatic
    fun getLong(context: Context?, key: String?, def: Long): Long =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            prefs(context).getLong(key, def)
        }.getOrDefault(def)

    // Stored values are encrypted; a value equal to the default is returned undecoded.
    @JvmStatic
    fun getString(context: Context?, key: String?, def: String?): String? =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // If decode returns null or anything throws, getOrNull() gives null and the elvis
            // falls back to def, so a missing key with def "x" returns "x".
            prefs(context).getString(key, def)
                ?.let { if (it == def) it else it.decode() }
        }.getOrNull() ?: def

    @JvmStatic
    fun getStringOrEmpty(context: Context?, key: String?, def: String?): String =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // Returns the raw stored text without decoding it, and a null def with a missing key
            // gives "".
            prefs(context).getString(key, def).orEmpty()
        }.getOrDefault(def.orEmpty())

    @JvmStatic
    fun <T> getObject(context: Context?, key: String?, def: String?, t: Type): T? =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // The text is decoded and then parsed as JSON of type t. A missing key parses def
            // itself, so def "[]" for a list type gives an empty list, but any failure returns
            // null, not def.
            prefs(context)
                .getString(key, def)
                ?.let { if (it == def) it else it.decode() }
                ?.let { gson().fromJson<T>(it, t) }
        }.getOrNull()

    @JvmStatic
    fun <T> getObjectOrNull(context: Context?, key: String?, def: String?, t: Type): T? =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // Expects plain JSON as written by putObject, and an empty stored string or def gives
            // null.
            prefs(context)
                .getString(key, def)
                ?.takeIf { it.isNotEmpty() }
                ?.let { gson().fromJson<T>(it, t) }
        }.getOrNull()

    @JvmStatic
    fun contains(context: Context?, key: String?): Boolean =
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            prefs(context).contains(key)
        }.getOrDefault(false)


    @JvmStatic
    fun putBoolean(context: Context?, key: String?, value: Boolean) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // commit() writes synchronously, and its Boolean result is not used.
            editor(context).putBoolean(key, value).commit()
        }
    }

    @JvmStatic
    fun putInt(context: Context?, key: String?, value: Int) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            editor(context).putInt(key, value).commit()
        }
    }

    @JvmStatic
    fun putLong(context: Context?, key: String?, value: Long) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            editor(context).putLong(key, value).commit()
        }
    }

    @JvmStatic
    fun putString(context: Context?, key: String?, value: String?) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            editor(context).putString(key, value).commit()
        }
    }

    @JvmStatic
    fun putEncodedString(context: Context?, key: String?, value: String?) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // A null value, or a null result from encode, stores null, which SharedPreferences
            // treats as removing the key.
            editor(context)
                .putString(key, value?.encode())
                .commit()
        }
    }

    @JvmStatic
    fun putObject(context: Context?, key: String?, obj: Any?, type: Type) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            // apply() updates memory at once and writes to disk asynchronously, unlike the
            // commit() setters, and a null obj removes the key.
            editor(context)
                .putString(
                    key,
                    obj?.let { gson().toJson(it, type) },
                )
                .apply()
        }
    }

    @JvmStatic
    fun putEncodedObject(context: Context?, key: String?, obj: Any?, type: Type) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            editor(context)
                .putString(
                    key,
                    obj?.let {
                        // The whole JSON text is encrypted, so only getObject reads it back.
                        gson().toJson(it, type).encode()
                    },
                )
                .apply()
        }
    }

    @JvmStatic
    fun remove(context: Context?, key: String?) {
        runCatching {
            requireNotNull(context)
            requireNotNull(key)
            editor(context).remove(key).commit()
        }
    }


    @JvmStatic
    fun prefs(context: Context): SharedPreferences {
        // Each read and write calls this, so migratePreferences runs on every access before the
        // store is used.
        return context
            .getSharedPreferences("default", Context.MODE_PRIVATE)
            .also(PreferencesMigration::migratePreferences)
    }

    private fun editor(context: Context): SharedPreferences.Editor = prefs(context).edit()
    private fun gson(): Gson = gsonInstance

    /**
     * Built once on first use through GsonFactory, and lazy's synchronized default shares that one
     * Gson across threads.
     */
    private val gsonInstance: Gson by lazy(GsonFactory)
}
