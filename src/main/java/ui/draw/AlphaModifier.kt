/*
 * Adds a clipping graphics layer only when alpha differs from exactly 1.
 */
package ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

fun Modifier.applyAlpha(alpha: Float) = if (alpha == 1f) this else graphicsLayer(alpha = alpha, clip = true)
