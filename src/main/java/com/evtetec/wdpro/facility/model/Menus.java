/*
 * Serializable model of a facility's menus: facility id and name, the Menu list and optional
 * location and media fields. Getters unwrap the Optionals differently: location fields fall back
 * to an empty string, media to null.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Menus implements Serializable {
   private List<Menu> menus = new ArrayList<>();
   private String facilityId;
   private String facilityName;
   private Optional<String> ancestorLocationParkResort = Optional.absent();
   private Optional<String> ancestorLocationLandArea = Optional.absent();
   private Optional<Media> media = Optional.absent();

   public String getAncestorLocationLandArea() {
      // Absence comes back as an empty string, so callers cannot tell it apart from a present
      // empty value.
      return ancestorLocationLandArea.isPresent() ? ancestorLocationLandArea.get() : "";
   }

   public String getAncestorLocationParkResort() {
      return ancestorLocationParkResort.isPresent() ? ancestorLocationParkResort.get() : "";
   }

   public String getFacilityId() {
      return facilityId;
   }

   public String getFacilityName() {
      return facilityName;
   }

   /**
    * Media may be absent: null is returned in that case.
    */
   public Media getMedia() {
      return media.orNull();
   }

   public List<Menu> getMenus() {
      return menus;
   }
}
