/*
 * Holds one guest's ticket entitlement: a guest name, a barcode id and optional display names.
 * Equality rests only on the barcode id, so two entitlements with the same barcode are equal
 * whatever their names. The nested names holder gives the mobile name and caption, which the outer
 * getters wrap in Optional.
 */
package com.evtetec.wdpro.ticket_sales_lib.business.checkout.models;

import com.evtetec.wdpro.ticket_sales_lib.business.product.DisplayNameMap;
import com.google.common.base.Optional;

import java.io.Serializable;

public final class TicketEntitlement implements Serializable {

  private static final long serialVersionUID = 1L;

  private String guestName;

  private String barcodeId;

  private TicketNames ticketNames;

  /**
   * @return the guestName
   */
  public String getGuestName() {
    return guestName;
  }

  /**
   * @return the barcodeId
   */
  public String getBarcodeId() {
    return barcodeId;
  }

  public Optional<DisplayNameMap.DisplayName> getTicketName() {
    // Absent when either the names holder or its mobile name is null; fromNullable covers the
    // second case.
    return ticketNames != null ? Optional.fromNullable(ticketNames.getMobileName()) : Optional.<DisplayNameMap.DisplayName> absent();
  }

  public Optional<DisplayNameMap.DisplayName> getTicketCaption() {
    return ticketNames != null ? Optional.fromNullable(ticketNames.getMobileCaption()) : Optional.<DisplayNameMap.DisplayName> absent();
  }

  @Override
  public boolean equals(Object that) {
    if (this == that) {
      return true;
    } else if (!(that instanceof TicketEntitlement)) {
      return false;
    } else {
      TicketEntitlement thatTicketEntitlement = (TicketEntitlement) that;
      // A null barcode matches only another null barcode; guest name and ticket names play no
      // part.
      if (this.barcodeId != null) {
        return this.barcodeId.equals(thatTicketEntitlement.barcodeId);
      }
      return thatTicketEntitlement.barcodeId == null;
    }
  }

  @Override
  public int hashCode() {
    // Uses 0 for a null barcode so it agrees with equals, which treats all null barcodes as equal.
    return barcodeId != null ? barcodeId.hashCode() : 0;
  }

  public static class TicketNames implements Serializable {

    private static final long serialVersionUID = 1L;

    private DisplayNameMap.DisplayName wdproMobileName;

    private DisplayNameMap.DisplayName wdproMobileCaption;

    /**
     * @return the wdproMobileName
     */
    public DisplayNameMap.DisplayName getMobileName() {
      return wdproMobileName;
    }

    public DisplayNameMap.DisplayName getMobileCaption() {
      return wdproMobileCaption;
    }

  }

}
