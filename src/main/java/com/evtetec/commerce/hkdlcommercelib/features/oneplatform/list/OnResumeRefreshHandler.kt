/*
 * Refreshes the view model only when the flag is true; false does nothing.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

class OnResumeRefreshHandler(private val fragment: OnePlatformListFragment) {
    suspend operator fun invoke(refresh: Boolean) {
        if (refresh) fragment.viewModel.refresh()
    }
}
