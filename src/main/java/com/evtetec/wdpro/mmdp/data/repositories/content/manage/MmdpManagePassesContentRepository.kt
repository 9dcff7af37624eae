/*
 * Declares the contract for getting manage-passes screen content, wrapped in a success-or-failure
 * Result.
 */
package com.evtetec.wdpro.mmdp.data.repositories.content.manage

import com.evtetec.wdpro.ma.support.core.result.Result
import com.evtetec.wdpro.mmdp.data.model.content.MmdpManagePassesScreenContent

interface MmdpManagePassesContentRepository {

    fun getManagePassesScreenContent(): Result<MmdpManagePassesScreenContent>
}
