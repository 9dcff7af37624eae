/*
 * Supplies the fragment's arguments Bundle when invoked, throwing IllegalStateException that names
 * the fragment when no arguments were set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class CheckoutFragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
