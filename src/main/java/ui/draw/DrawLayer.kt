/*
 * Holds a drawing block that runs with a ContentDrawScope receiver.
 */
package ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

public class DrawLayer(
    val block: ContentDrawScope.() -> Unit
) {
}
