/*
 * Contract that turns a manage-passes screen state into the ordered adapter items a diffing list
 * displays.
 */
package com.evtetec.wdpro.mmdp.manage.factory

import com.evtetec.wdpro.ma.support.list_ui.adapter.model.MADiffUtilAdapterItem
import com.evtetec.wdpro.mmdp.manage.model.MmdpManagePassesScreenType

interface MmdpManagePassesViewFactory {
    fun createManagePassesViews(screenType: MmdpManagePassesScreenType): List<MADiffUtilAdapterItem>
}
