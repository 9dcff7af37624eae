/*
 * Adds a shadow graphics layer with the given elevation, shape, clipping and colours, or returns
 * the receiver unchanged when the elevation is not positive and clipping is off.
 */
package ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
) = if (clip || elevation > 0.dp) {
    // With default arguments clip follows elevation, so zero elevation skips the layer. An
    // explicit clip of true still adds the layer at zero elevation.
    this.then(ShadowGraphicsLayerElement(
        elevation = elevation,
        shape = shape,
        clip = clip,
        ambientColor = ambientColor,
        spotColor = spotColor
    ))
} else {
    this
}
