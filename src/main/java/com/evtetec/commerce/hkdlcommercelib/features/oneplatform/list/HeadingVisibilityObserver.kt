/*
 * Applies the given visibility constant directly to the fragment's heading view.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

internal suspend fun OnePlatformListFragment.setHeadingVisibility(visibility: Int) {
    binding.heading.visibility = visibility
}
