/*
 * Modifier node that draws a replaceable lambda first and then the content, so whatever the lambda
 * draws sits behind the content.
 */
package ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

class DrawWithLambda(
    private var onDraw: DrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {

    override fun ContentDrawScope.draw() {
        onDraw()
        drawContent()
    }

    /**
     * Only swaps the lambda, which is used the next time draw runs.
     */
    fun setOnDraw(onDraw: DrawScope.() -> Unit) {
        this.onDraw = onDraw
    }
}
