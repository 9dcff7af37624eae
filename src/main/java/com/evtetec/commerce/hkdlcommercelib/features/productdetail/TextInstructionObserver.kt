/*
 * Opens the text instruction screen through ProductDetailRouter, passing a background color hex
 * value and the instruction text.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import androidx.navigation.fragment.findNavController
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionRoute

/** Filename : TextInstructionObserver.kt */
internal class TextInstructionObserver(private val fragment: ProductDetailFragment) {

    suspend operator fun invoke(backgroundColorInstructionPair: Pair<String, String>) {
        // The pair is read by position: first is the background color hex value and second is the
        // instruction text. Both go unchanged to TextInstructionRoute.
        val backgroundColorHexValue = backgroundColorInstructionPair.first
        val instruction = backgroundColorInstructionPair.second

        ProductDetailRouter().route(
            fragment.findNavController(),
            TextInstructionRoute(
                backgroundColorHexValue,
                instruction
            )
        )
    }
}
