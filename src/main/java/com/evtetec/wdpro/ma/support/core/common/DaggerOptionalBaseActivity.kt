/*
 * Base activity that reports manual injection as needed and receives a notification tracker
 * through field injection.
 */
package com.evtetec.wdpro.ma.support.core.common

import analytics4.NotificationTracker
import com.evtetec.wdpro.commons.BaseActivity
import javax.inject.Inject

abstract class DaggerOptionalBaseActivity : BaseActivity() {

    @Inject
    lateinit var adobeNotificationTrackingHelper: NotificationTracker

    override fun isManualInjectionNeeded(): Boolean {
        return true
    }
}
