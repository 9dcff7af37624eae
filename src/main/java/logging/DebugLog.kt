package logging

import android.util.Log

/** Writes the string to the debug log; MaintenanceUseCase traces its maintenance replies with it. */
fun String.DebugLog() {
    Log.d("DebugLog", this)
}
