/*
 * Base fragment that reports manual injection as needed for every subclass.
 */
package com.evtetec.wdpro.ma.support.core.common

import com.evtetec.wdpro.commons.BaseFragment

abstract class DaggerOptionalBaseFragment : BaseFragment() {

    override fun isManualInjectionNeeded(): Boolean {
        return true
    }
}
