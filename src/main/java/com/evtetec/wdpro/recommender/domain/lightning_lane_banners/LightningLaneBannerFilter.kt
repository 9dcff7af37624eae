/*
 * Declares an empty class; it holds no state and defines no behavior.
 */
package com.evtetec.wdpro.recommender.domain.lightning_lane_banners

class LightningLaneBannerFilter
