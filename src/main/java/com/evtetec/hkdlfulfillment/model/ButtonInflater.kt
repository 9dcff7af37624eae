/*
 * Supplies the inflate step for button lists, building a CommerceButtonBinding.
 */
package com.evtetec.hkdlfulfillment.model

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import databinding.CommerceButtonBinding

object ButtonInflater : (LayoutInflater, Int) -> ViewBinding {
    /**
     * viewType is ignored, so every row gets the same button layout.
     */
    override fun invoke(inflater: LayoutInflater, viewType: Int): ViewBinding =
        CommerceButtonBinding.inflate(inflater)
}
