/*
 * Fixed fallback DrawContext with left-to-right layout and a density and font scale of 1.
 * LayerDensity reads from it until setProvider supplies another context.
 */
package ui.draw

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal object DefaultDrawParams : DrawContext {
    private val defaultSize = d2.m_2.b.a()
    private val defaultLayoutDirection = LayoutDirection.Ltr
    private val defaultDensity = Density(1f, 1f)

    override val density: Density
        get() = defaultDensity
    override val layoutDirection: LayoutDirection
        get() = defaultLayoutDirection
    override val size: Long
        get() = defaultSize
}
