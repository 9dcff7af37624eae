/*
 * Describes one section; only isSelected is mutable, false by default, and analyticsKey may be
 * null.
 */
package com.evtetec.commerce.hkdlcommercelib.features.dpa.model

data class OnePlatformSection(
	val productTag: String,
	val title: String,
	val sectionIndex: Int,
	val analyticsKey: String?,
	var isSelected: Boolean = false
)
