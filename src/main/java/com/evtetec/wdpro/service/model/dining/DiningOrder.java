/*
 * Read-only model of a dining order used during checkout, with booking and terms data, item,
 * pricing, status, item count, prepay, dining plan and insurance flags, links, and optional
 * payment session and dining plan details. The two optional parts are held as Guava Optionals but
 * are returned as plain values or null.
 */
package com.evtetec.wdpro.service.model.dining;

import com.evtetec.wdpro.service.model.PaymentSession;
import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.Map;

public class DiningOrder implements Serializable {
	private static final long serialVersionUID = 1L;

	private String bookingTermsAndConditions;
	private DiningOrderItem item;
	private Pricing pricing;
	private String status;
	private TermsAndContidions termsAndConditions;
	private String totalNumberOfItems;
	private boolean prepayAnyway;
	private boolean diningPlanEligible;

	/**
	 * A raw Map with no initializer, so it is null until filled and its entries must be cast by
	 * callers, unlike the links maps in the other order models.
	 */
	private Map links;
	private boolean supportsInsurance;
	private boolean insuranceSellable;

	/**
	 * Held as Optionals set to absent by the constructor; the getters unwrap them with orNull, so
	 * callers see null rather than an Optional.
	 */
	private Optional<PaymentSession> paymentSession;

	private Optional<DiningPlanInformation> diningPlanInformation;

	/**
	 * Starting both Optionals as absent lets orNull in the getters return null instead of throwing
	 * when nothing was set.
	 */
	public DiningOrder() {
		paymentSession = Optional.absent();
		diningPlanInformation = Optional.absent();
	}

	public String getBookingTermsAndConditions() {
		return bookingTermsAndConditions;
	}

	/**
	 * Returns the wrapped value when present and null otherwise.
	 */
	public DiningPlanInformation getDiningPlanInformation() {
		return diningPlanInformation.orNull();
	}

	public DiningOrderItem getItem() {
		return item;
	}

	public Map getLinks() {
		return links;
	}

	public PaymentSession getPaymentSession() {
		return paymentSession.orNull();
	}

	public Pricing getPricing() {
		return pricing;
	}

	public String getStatus() {
		return status;
	}

	public TermsAndContidions getTermsAndConditions() {
		return termsAndConditions;
	}

	public String getTotalNumberOfItems() {
		return totalNumberOfItems;
	}

	public boolean isDiningPlanEligible() {
		return diningPlanEligible;
	}

	public boolean isInsuranceSellable() {
		return insuranceSellable;
	}

	public boolean isPrepayAnyway() {
		return prepayAnyway;
	}

	public boolean isSupportsInsurance() {
		return supportsInsurance;
	}
}
