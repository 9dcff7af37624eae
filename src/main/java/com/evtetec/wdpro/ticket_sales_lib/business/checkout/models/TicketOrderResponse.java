/*
 * Models an order response made of the payment used and order items. Each item reaches its product
 * entries through a private chain of product components and a ticket. Callers see entries only
 * through OrderItem, which hands out an immutable copy of the ticket's product list and reads the
 * calendar id from the first entry.
 */
package com.evtetec.wdpro.ticket_sales_lib.business.checkout.models;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * The order response bean.
 *
 */
public class TicketOrderResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  private static final SimpleDateFormat DATE_PARSER = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  public static class PaymentUsed implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cardType;

    private String maskedCardNumber;

    private String cardSubType;

    /**
     * @return the cardType
     */
    public String getCardType() {
      return cardType;
    }

    /**
     * @return the maskedCardNumber
     */
    public String getMaskedCardNumber() {
      return maskedCardNumber;
    }

    /**
     * @return the cardSubType
     */
    public String getCardSubType() {
      return cardSubType;
    }

  }

  public static final class OrderItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private ProductComponents productComponents;

    /**
     * Requires productComponents and its ticket to be non-null; each call builds a fresh copy of
     * the list.
     */
    public ImmutableList<ProductComponents.Ticket.ProductEntry> getProducts() {
      return productComponents.getTicket().getProducts();
    }

    private OrderItem(){}

    public Optional<String> getCalendarId() {
      // Takes the first product entry, so an item with no products throws
      // IndexOutOfBoundsException; absent if that entry has no calendar id.
      return getProducts().get(0).getCalendarId();
    }
  }

  private static final class ProductComponents implements Serializable {

    private static final long serialVersionUID = 1L;

    private Ticket ticket;

    private static final class Ticket implements Serializable {

      private static final long serialVersionUID = 1L;

      private List<ProductEntry> products;

      private ImmutableList<ProductEntry> getProducts() {
        // Guava's copyOf throws NullPointerException for a null list or null elements, so products
        // must be set and free of nulls.
        return ImmutableList.copyOf(products);
      }

      private static final class ProductEntry implements Serializable {

        private static final long serialVersionUID = 1L;

        private String calendarId;

        public Optional<String> getCalendarId() {
          return Optional.fromNullable(calendarId);
        }

      }
    }

    private Ticket getTicket() {
      return ticket;
    }

  }

}
