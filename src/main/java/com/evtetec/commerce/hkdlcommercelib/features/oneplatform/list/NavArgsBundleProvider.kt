/*
 * Supplies the fragment's arguments bundle, failing fast with an IllegalStateException naming the
 * fragment when no arguments were set.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import android.os.Bundle

import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
