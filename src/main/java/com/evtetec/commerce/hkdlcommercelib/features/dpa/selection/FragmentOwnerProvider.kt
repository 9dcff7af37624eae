/*
 * Returns the wrapped fragment on every call, for use where an owner producer is expected.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.selection

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }

}
