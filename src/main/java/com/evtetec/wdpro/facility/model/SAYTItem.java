/*
 * Search-as-you-type result item whose optional fields are unwrapped into null by the getters when
 * absent.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Optional;

import java.io.Serializable;

public class SAYTItem implements Serializable {

   private static final long serialVersionUID = -4475228558515491593L;
   private String id;
   private Optional<String> type = Optional.absent();
   private Optional<String> iconId = Optional.absent();
   private String emphasizedTitle;
   private Optional<SearchLink> deepLink = Optional.absent();

   public SAYTItem() {
   }

   /**
    * Leaves type and deepLink absent, so getType() and getDeepLinkUrl() return null for items
    * built this way.
    */
   public SAYTItem(final String id, final String iconId, final String emphasizedTitle) {
      this.id = id;
      this.iconId = Optional.fromNullable(iconId);
      this.emphasizedTitle = emphasizedTitle;
   }

   public String getDeepLinkUrl() {
      return deepLink.isPresent() ? deepLink.get().getUrl() : null;
   }

   public String getEmphasizedTitle() {
      return emphasizedTitle;
   }

   public String getIconId() {
      return iconId.orNull();
   }

   public String getId() {
      return id;
   }

   /**
    * Converts the raw type string through SearchItemType.findByType, so an absent or unrecognized
    * type yields null.
    */
   public SearchItemType getType() {
      return SearchItemType.findByType(type.orNull());
   }
}
