/*
 * Wraps the decorator's shadow drawing as a (Canvas, View) function, so it can be passed wherever
 * such a lambda is expected.
 */
package com.evtetec.wdpro.support.dashboard

import android.graphics.Canvas
import android.view.View

internal class ItemDecoratorDrawShadow(
        private val receiver: TemplateViewHolderMultiCard.ItemDecorator
) : (Canvas, View) -> Unit {

    override fun invoke(canvas: Canvas, view: View) {
        receiver.drawShadowForAndroidPieOnwards(canvas, view)
    }
}
