package com.evtetec.wdpro.ticket_sales_lib.business.checkout;

/**
 * Result of a data lookup, with only two outcomes.
 */
public enum DataStatus {
  /**
   * When the data is found successfully.
   */
  SUCCESS,
  /**
   * When a data failure occurs.
   */
  FAIL
}
