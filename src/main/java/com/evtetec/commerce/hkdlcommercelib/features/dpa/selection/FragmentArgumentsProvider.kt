/*
 * Supplies the fragment's argument bundle on demand and throws IllegalStateException, naming the
 * fragment, when no arguments were set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
