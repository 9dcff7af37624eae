package app.handwriting

import android.os.Build

/**
 * Read once at load; true on API 34 and every later level.
 */
private val IS_API_34 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE

fun isApi34Supported(): Boolean = IS_API_34
