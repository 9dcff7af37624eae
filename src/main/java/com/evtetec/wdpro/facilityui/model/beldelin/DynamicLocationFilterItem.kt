package com.evtetec.wdpro.facilityui.model.beldelin

import com.evtetec.wdpro.support.filter.FilterItem

/**
 * Implementation of [FilterItem] which adds a sub group to the normal id,value pair
 */
data class DynamicLocationFilterItem constructor(private val filterId:String, private val filterValue:String, val subGroup:String) : FilterItem{
    /**
     * Only id and value satisfy FilterItem, and subGroup travels alongside them.
     */
    override fun getId(): String = filterId

    override fun getValue(): String = filterValue
}
