/*
 * Sets the description view's text to the given string.
 */
package com.evtetec.commerce.hkdlcommercelib.features.oneplatform.list

internal fun OnePlatformListFragment.showDescription(text: String) {
    binding.desc.text = text
}
