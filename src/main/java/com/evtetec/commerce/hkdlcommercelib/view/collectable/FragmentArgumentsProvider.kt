/*
 * Returns the fragment's arguments Bundle, read afresh on each call, and throws
 * IllegalStateException naming the fragment when none are set.
 */
package com.evtetec.commerce.hkdlcommercelib.view.collectable

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) :
        () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
