/*
 * A store without a version key counts as version 1; any version below 2 is wiped and stamped 2,
 * so the clear happens once.
 */
package app.glue

import android.content.SharedPreferences
import androidx.core.content.edit

object PreferencesMigration {
    private const val KEY_PREFERENCES_VERSION = "KEY_PREFERENCES_VERSION"

    fun migratePreferences(sharedPreferences: SharedPreferences) {
        val currentVersion = sharedPreferences.getInt(KEY_PREFERENCES_VERSION, 1)

        if (currentVersion < 2) {
            sharedPreferences.edit {
                clear()
                putInt(KEY_PREFERENCES_VERSION, 2)
            }
        }
    }
}
