/*
 * Base activity exposing an optional toolbar that HKDLBaseFragment sets a navbar type on.
 */
package com.evtetec.hkdlprofile.common

import com.evtetec.hkdlcore.views.components.HKDLToolbar
import com.evtetec.wdpro.commons.CommonsBaseActivity

abstract class HKDLBaseActivity : CommonsBaseActivity() {

    abstract fun getToolbar(): HKDLToolbar?
}
