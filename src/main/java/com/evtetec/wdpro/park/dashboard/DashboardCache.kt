/*
 * Card store contract: upsert, removal by module or id, all cards as LiveData, or lookup by module
 * or group id.
 */
package com.evtetec.wdpro.park.dashboard

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.support.dashboard.CardItem

interface DashboardCache {
    fun upsert(item: CardItem)
    fun remove(id: CardItem.Module)
    fun remove(id: String)
    fun getAll(): LiveData<List<CardItem>>
    fun get(moduleId: String): CardItem?
    fun getByGroupId(groupId: String): List<CardItem>
}
