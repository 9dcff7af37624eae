/*
 * Serializable model of one menu: an id, a menu type string and its list of MenuGroup entries.
 */
package com.evtetec.wdpro.facility.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menu implements Serializable {
   private static final long serialVersionUID = 1L;

   private String id;
   private String menuType;
   /**
    * Starts as an empty list rather than null.
    */
   private List<MenuGroup> menuGroups = new ArrayList<>();

   public String getId() {
      return id;
   }

   public List<MenuGroup> getMenuGroups() {
      return menuGroups;
   }

   public String getMenuType() {
      return menuType;
   }
}
