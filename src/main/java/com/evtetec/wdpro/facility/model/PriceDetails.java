/*
 * Serializable price entry: currency and type strings with a float amount, exposed through
 * read-only getters.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;

public class PriceDetails implements Serializable {
   private String currency;
   private String type;
   private float withoutTax;

   public String getCurrency() {
      return currency;
   }

   public String getType() {
      return type;
   }

   public float getWithoutTax() {
      return withoutTax;
   }
}
