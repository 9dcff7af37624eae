package com.evtetec.wdpro.support.dashboard

/**
 * Enum for the types of layout that the Dashboard Recommender shows
 */
enum class RecommenderCardType {
	/**
	 * Constant names are lower camel case, so valueOf lookups must use exactly this casing.
	 */
	rightAligned,
	fullWidth,
	onboarding,
}
