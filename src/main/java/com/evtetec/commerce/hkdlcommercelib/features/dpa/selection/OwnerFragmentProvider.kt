/*
 * Hands back the wrapped fragment unchanged on each call and serves as an owner producer.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
