/*
 * Shared page path for guest-pass state tracking and the NFC-off dialog.
 */
package com.evtetec.wdpro.mmdp.manage.analytics

object MmdpManagePassesAnalyticsConstants {
    internal const val PAGE_NAME = "tools/digitalpass/guestpasses"
}
