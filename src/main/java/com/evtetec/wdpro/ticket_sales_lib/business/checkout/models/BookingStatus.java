/*
 * Lists the states a booking can be in, including partial and unknown.
 */
package com.evtetec.wdpro.ticket_sales_lib.business.checkout.models;

public enum BookingStatus {
  UNSUBMITTED,
  PENDED,
  BOOKED,
  FAILED,
  IN_PROGRESS,
  PARTIALLY_BOOKED,
  UNKNOWN;
}
