/*
 * Single-method interface, so a lambda can implement this routing of manage-passes destinations.
 */
package com.evtetec.wdpro.mmdp.manage.navigator

fun interface MmdpManagePassesNavigationHelper {

    fun navigateTo(destination: MmdpManagePassesDestination)
}
