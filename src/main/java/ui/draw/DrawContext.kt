package ui.draw

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * The parameters used by the drawing operations.
 */
interface DrawContext {
    /**
     * The size of the drawing area.
     */
    val size: Long
    /**
     * The layout direction of the drawing area.
     */
    val layoutDirection: LayoutDirection
    /**
     * The density used by the drawing operations.
     */
    val density: Density
}
