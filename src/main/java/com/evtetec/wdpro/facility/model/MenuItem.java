/*
 * Serializable model of one menu item: id, names, flags and optional descriptions and prices.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class MenuItem implements Serializable {
   private static final long serialVersionUID = 1L;

   /**
    * Primitive booleans read as false when never set.
    */
   private boolean defaultSelection;
   /**
    * Both Optional fields start absent and their getters hand back the Optional itself, so callers
    * decide what absence means.
    */
   private Optional<Descriptions> descriptions = Optional.absent();
   private String id;
   private boolean mickeyCheck;
   private Names names;
   private Optional<Prices> prices = Optional.absent();

   public boolean getDefaultSelection() {
      return defaultSelection;
   }

   public Optional<Descriptions> getDescriptions() {
      return descriptions;
   }

   public String getId() {
      return id;
   }

   public boolean getMickeyCheck() {
      return mickeyCheck;
   }

   public Names getNames() {
      return names;
   }

   public Optional<Prices> getPrices() {
      return prices;
   }
}
