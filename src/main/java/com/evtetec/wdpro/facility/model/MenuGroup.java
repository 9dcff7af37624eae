/*
 * Serializable model of one group within a menu: an optional group type, names, two flags and the
 * MenuItem list it holds.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MenuGroup implements Serializable {
   private static final long serialVersionUID = 1L;

   /**
    * Starts absent, and getMenuGroupType returns the Optional itself, so callers must check
    * isPresent.
    */
   private Optional<String> menuGroupType = Optional.absent();
   private boolean mickeyCheckItems;
   private boolean multiplePriceTypes;
   private Names names;
   /**
    * Starts empty; the getter returns this same list.
    */
   private List<MenuItem> menuItems = new ArrayList<>();

   public Optional<String> getMenuGroupType() {
      return menuGroupType;
   }

   public List<MenuItem> getMenuItems() {
      return menuItems;
   }

   public boolean getMickeyCheckItems() {
      return mickeyCheckItems;
   }

   public boolean getMultiplePriceTypes() {
      return multiplePriceTypes;
   }

   public Names getNames() {
      return names;
   }
}
