/*
 * Slides every ViewPager2 page sideways in proportion to its offset from the current page, so
 * neighbouring pages peek into view.
 */
package com.evtetec.wdpro.ma.view_commons.viewpager

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.evtetec.wdpro.ma.support.core.primitive.MAInt

class MAPeekNeighborPagesPageTransformer(
    private val peekTranslation: MAInt.MANonNegativeInt
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // With a translation of 40 and position 1 (the next page), translationX is -40, pulling it
        // left; position -1 gives +40, and the current page at 0 stays put.
        page.translationX = -peekTranslation.value * position
    }
}
