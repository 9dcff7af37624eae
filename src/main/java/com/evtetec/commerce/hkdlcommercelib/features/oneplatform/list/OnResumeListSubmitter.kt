/*
 * Passes a section list to the fragment's list adapter, substituting an empty list for null so
 * submit never receives null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list.model.OnePlatformSectionItem

class OnResumeListSubmitter(private val fragment: OnePlatformListFragment) {
    suspend operator fun invoke(list: List<OnePlatformSectionItem>?) = fragment.listAdapter.submit(list ?: emptyList())
}
