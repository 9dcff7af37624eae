/*
 * Declares a source that exposes resort items as observable LiveData.
 */
package com.evtetec.wdpro.park

import androidx.lifecycle.LiveData
import com.evtetec.wdpro.service.model.resort.ResortItem

interface ResortItemsProvider {
    fun getResortItems(): LiveData<List<ResortItem>>
}
