/*
 * Sorts dining availability results into three lists: available, to call and unavailable. Each
 * DiningAvailability has an id and a list of Products, and each Product has a list of Offers, each
 * made of an offer string and a time string.
 */
package com.evtetec.wdpro.service.model.dining;

import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class DiningAvailabilities implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * These three lists have no initializer and are null until filled, unlike the nested products
	 * and offers lists, which start empty.
	 */
	private List<DiningAvailability> available;
	private List<DiningAvailability> toCall;
	private List<DiningAvailability> unavailable;

	public List<DiningAvailability> getAvailable() {
		return available;
	}

	public List<DiningAvailability> getToCall() {
		return toCall;
	}

	public List<DiningAvailability> getUnavailable() {
		return unavailable;
	}

	/** Dining Availability. */
	public static class DiningAvailability implements Serializable {
		private static final long serialVersionUID = 1L;

		private String id;
		/**
		 * Starts as an immutable empty list, so hasBookingAvailability returns false instead of
		 * throwing when no products were set.
		 */
		private List<Product> products = Collections.emptyList();;

		public List<Product> getAvailabilities() {
			return products;
		}

		public String getId() {
			return id;
		}

        /**
         * Checks the availability of this object to process bookings.
         * @return boolean true if has booking availability, false otherwise.
         */
		public boolean hasBookingAvailability() {
			// True as soon as one product exists, even if that product has no offers; for example,
			// one product with an empty offers list still counts as bookable.
			return !products.isEmpty();
		}

	}

	/** Product. */
	public static class Product implements Serializable {
		private static final long serialVersionUID = 1L;

		private String id;
		private List<Offer> offers = Collections.emptyList();;

		public String getId() {
			return id;
		}

		public List<Offer> getOffers() {
			// Returns a fresh immutable copy, so callers cannot change the stored offers; Guava's
			// copyOf throws a NullPointerException if the list or any of its elements is null.
			return ImmutableList.copyOf(offers);
		}
	}

	/** Offer. */
	public static class Offer implements Serializable {
		private static final long serialVersionUID = 1L;

		private String offer;
		private String time;

		public String getOffer() {
			return offer;
		}

		public String getTime() {
			return time;
		}
	}
}
