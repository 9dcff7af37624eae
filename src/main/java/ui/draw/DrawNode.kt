package ui.draw

import androidx.compose.ui.node.DrawModifierNode

/**
 * A draw modifier node that can also request its content to be redrawn.
 */
interface DrawNode : DrawModifierNode {
    /**
     * Requests the content to be redrawn.
     */
    fun invalidateDraw()
}
