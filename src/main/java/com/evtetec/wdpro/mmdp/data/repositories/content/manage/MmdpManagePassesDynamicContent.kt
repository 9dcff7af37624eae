/*
 * Pairs the common and manage-passes CMS sections into one value, which the repository hands to
 * the screen-content mapper.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.manage

import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentCommon
import com.evtetec.wdpro.mmdp.data.dynamic_data.cms.MmdpDocumentManagePassesScreen

data class MmdpManagePassesDynamicContent(
    val commonDocument: MmdpDocumentCommon,
    val managePassesDocument: MmdpDocumentManagePassesScreen
)
