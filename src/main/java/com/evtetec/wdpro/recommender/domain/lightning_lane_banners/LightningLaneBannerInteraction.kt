/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package com.evtetec.wdpro.recommender.domain.lightning_lane_banners

class LightningLaneBannerInteraction
