/*
 * Serializable set of up to three optional price details, per serving, per bottle and per glass,
 * each starting absent.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Prices implements Serializable {
   private static final long serialVersionUID = 1L;

   /**
    * Gson reads these fields from the keys PerServing, PerBottle and PerGlass instead of the field
    * names.
    */
   @SerializedName("PerServing") private Optional<PriceDetails> pricePerServing = Optional.absent();
   @SerializedName("PerBottle") private Optional<PriceDetails> pricePerBottle = Optional.absent();
   @SerializedName("PerGlass") private Optional<PriceDetails> pricePerGlass = Optional.absent();

   public Optional<PriceDetails> getPerBottle() {
      return pricePerBottle;
   }

   public Optional<PriceDetails> getPerGlass() {
      return pricePerGlass;
   }

   public Optional<PriceDetails> getPerServing() {
      return pricePerServing;
   }
}
