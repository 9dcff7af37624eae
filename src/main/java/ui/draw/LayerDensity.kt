/*
 * Exposes density, font scale, layout direction and size read live from a swappable DrawContext,
 * starting with DefaultDrawParams, so every read after setProvider reflects the new context. It
 * also keeps the latest DrawLayer made by createLayer and holds a content factory and a draw scope
 * that callers set, or clear by passing null.
 */
package ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import e2.s0_2

/**
 * [Density] taken from the current [DrawContext], which also keeps the created [DrawLayer].
 */
class LayerDensity : Density {

    private var provider: DrawContext = DefaultDrawParams
    override val density: Float get() = provider.density.density
    override val fontScale: Float get() = provider.density.fontScale
    val layoutDirection get() = provider.layoutDirection
    val size get() = provider.size
    var layer: DrawLayer? = null
    private var drawScope: ContentDrawScope? = null
    private var content: (() -> s0_2)? = null

    /**
     * Each call replaces the previously stored layer.
     */
    fun createLayer(block: (ContentDrawScope.() -> Unit)) : DrawLayer {
        this.layer = DrawLayer(block)
        return this.layer!!
    }

    fun setContent(content: (() -> s0_2)?) {
        this.content = content
    }

    fun setDrawScope(drawScope: ContentDrawScope?) {
        this.drawScope = drawScope
    }

    fun setProvider(provider: DrawContext) {
        this.provider = provider

    }

}
