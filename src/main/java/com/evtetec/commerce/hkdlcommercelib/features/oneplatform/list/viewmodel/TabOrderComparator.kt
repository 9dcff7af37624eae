/*
 * Sorts tabs in ascending order of their order value, and compareValues places null values before
 * any non-null ones.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.viewmodel

import com.evtetec.commerce.hkdlcommercelib.domain.entity.response.OnePlatformTab

internal class TabOrderComparator : Comparator<OnePlatformTab> {
    override fun compare(first: OnePlatformTab, second: OnePlatformTab): Int {
        return compareValues(first.order, second.order)
    }
}
