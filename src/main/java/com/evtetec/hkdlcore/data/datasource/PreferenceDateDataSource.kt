package com.evtetec.hkdlcore.data.datasource

import android.content.Context
import android.content.SharedPreferences
import com.evtetec.hkdlcore.utilities.DataSourceUtils
import java.util.Date
import javax.inject.Inject

class PreferenceDateDataSource @Inject constructor(
    private val context: Context,
    private val dataSourceUtils: DataSourceUtils
)  {

    /**
     * Every key is kept in this one private preferences file.
     */
    private fun getPrefs(): SharedPreferences {
        return context.getSharedPreferences("kSharedPreferences", Context.MODE_PRIVATE)
    }

    /*
    * Gets the stored date string and parses it to Date
    */
    fun getStoredUpdatedTime(key: String): Date? {
        // A missing key returns null without calling parseDate.
        val dateString = getPrefs().getString(key, null)
        dateString?.let {
            return dataSourceUtils.parseDate(it)
        }
        return null
    }

    /*
    * This function stores the given date string locally under the key
    */
    fun setStoredUpdatedTime(key: String, dateString: String) {
        // The string is stored as given, so it must be in a form parseDate accepts.
        val editor = getPrefs().edit()
        editor.putString(key, dateString)
        // apply writes to disk in the background; the new value is readable right away.
        editor.apply()
    }
}
