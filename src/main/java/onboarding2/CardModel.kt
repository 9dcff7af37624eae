/*
 * Holds one onboarding card's settings: id, minimum app version, analytics value, paging and close
 * flags, show interval, and permission items.
 */
package onboarding2

import pk.PermissionModel2

data class CardModel(
        val id:String,
        val minAppVersion:String,
        val analyticsListValue:String?,
        val shouldAutoPaginate:Boolean,
        val closeButtonOnLastCard:Boolean,
        val hoursBetweenShowing:Int,
        val items:List<PermissionModel2>
)
