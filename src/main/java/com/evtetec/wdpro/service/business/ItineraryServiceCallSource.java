/*
 * Names the caller of an itinerary service request; getName supplies the sourceFunction value
 * recorded with itinerary analytics events.
 */
package com.evtetec.wdpro.service.business;

import com.google.common.base.Strings;

public enum ItineraryServiceCallSource {
	DASHBOARD("DASHBOARD"),
	DINING("DINING"),
	RENLATIX("RENLATIX"),
	FINDER("FINDER"),
	MY_PLANS("MY_PLANS"),
	RESORT("RESORT"),
	UNIFIED_CHECKOUT("UNIFIED_CHECKOUT"),
	TEST("TEST"),
	RECOMMENDER("RECOMMENDER"),
	VIRTUAL_QUEUE("VIRTUAL_QUEUE"),
	UNKNOWN("UNKNOWN"),
	FLUTTER_DASHBOARD("FLUTTER_DASHBOARD"),
	FLUTTER_DINING("FLUTTER_DINING"),
	FLUTTER_RENLATIX("FLUTTER_RENLATIX"),
	FLUTTER_FINDER("FLUTTER_FINDER"),
	FLUTTER_MY_PLANS("FLUTTER_MY_PLANS"),
	FLUTTER_RESORT("FLUTTER_RESORT"),
	FLUTTER_UNIFIED_CHECKOUT("FLUTTER_UNIFIED_CHECKOUT"),
	FLUTTER_RECOMMENDER("FLUTTER_RECOMMENDER"),
	FLUTTER_VIRTUAL_QUEUE("FLUTTER_VIRTUAL_QUEUE");

	private final String servicesCallSource;

	/**
	 * Null or empty input yields UNKNOWN. Otherwise the text is upper-cased and matched to a
	 * constant name, e.g. "dining" gives DINING, and valueOf throws IllegalArgumentException when
	 * nothing matches.
	 */
	public static ItineraryServiceCallSource findStatus(String strType) {
		if (Strings.isNullOrEmpty(strType)) {
			return UNKNOWN;
		}
		return valueOf(strType.toUpperCase());
	}

	ItineraryServiceCallSource(String servicesCallSource) {
		this.servicesCallSource = servicesCallSource;
	}

	public String getName() {
		return servicesCallSource;
	}
}
