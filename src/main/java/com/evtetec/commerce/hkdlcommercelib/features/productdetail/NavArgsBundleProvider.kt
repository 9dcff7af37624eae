/*
 * Returns the fragment's arguments Bundle, or throws IllegalStateException naming the fragment
 * when no arguments were set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.productdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(private val navArgs: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return navArgs.arguments
            ?: throw IllegalStateException("Fragment $navArgs has null arguments")
    }
}
