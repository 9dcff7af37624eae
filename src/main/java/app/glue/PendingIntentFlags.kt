/*
 * Gives PendingIntent flags that update an existing intent's extras, adding FLAG_MUTABLE on API 31
 * (Android S) and later, where mutability must be declared.
 */
package app.glue

import android.app.PendingIntent
import android.os.Build

class PendingIntentFlags {

    companion object {

        fun getPendingIntentFlags(): Int =
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_MUTABLE)
                }
                else ->
                    PendingIntent.FLAG_UPDATE_CURRENT
            }
    }
}
