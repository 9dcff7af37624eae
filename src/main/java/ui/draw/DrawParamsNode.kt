/*
 * DrawModifier that can also be handed a DrawContext through updateParams.
 */
package ui.draw

 interface DrawParamsNode  : DrawModifier {
    fun updateParams(params: DrawContext)
}
