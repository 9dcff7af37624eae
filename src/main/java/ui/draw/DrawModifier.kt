/*
 * Modifier element whose draw operations run with a ContentDrawScope receiver.
 */
package ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface DrawModifier : Modifier.Element {
    /**
     * Run the drawing operations.
     */
    fun ContentDrawScope.draw()
}
