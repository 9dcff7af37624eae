package logging

import android.util.Log

/** Writes the message to the debug log; the checklist's mapper traces the end of its run with it. */
fun logDebug(message: String): Int = Log.d("DebugLog", message)

/** Writes the message to the info log; the checklist's mapper notes a completed-items document still on its way. */
fun logInfo(message: String): Int = Log.i("InfoLog", message)
