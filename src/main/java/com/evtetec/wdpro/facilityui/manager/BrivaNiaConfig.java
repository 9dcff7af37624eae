package com.evtetec.wdpro.facilityui.manager;

import com.evtetec.wdpro.facilityui.model.ParkHourEntry;
import com.evtetec.wdpro.facilityui.navigation.BrivaNiaNavigationEntries;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * This class is a configuration object for the Park Hours area. It holds how the park hours are navigated,
 * what parks can be filtered out, the sort ordering, the dashboard list and the tabs and texts shown by the UI.
 *
 */
public class BrivaNiaConfig {

   /**
    * The enum order does not decide the tab order. The tabs list keeps the order in which the
    * builder's with*Tab methods were called.
    */
   public static enum ParkHourTabType {
      TODAY_TAB, PARK_HOURS_TAB, BLOCKOUT_TAB
   };

   /**
    * The strategy used to determine navigation from the main 'park hours' page.
    */
   private BrivaNiaNavigationEntries brivaNiaNavigationEntries;

   /**
    * The park IDs to filter out.
    */
   private List<Integer> parksToFilter;

   /**
    * The park sort order - list of park IDs.
    */
   private List<String> parksSortOrder;

   /**
    * A flag to indicate whether early admission should be shown.
    */
   private boolean showEarlyAdmission;
   
   /**
    * The types of tabs we include in the view.
    */
   private List<ParkHourTabType> brivaNiaTabs;

   /**
    * The assistance text.
    */
   private CharSequence assistanceText;
   
   /**
    * The about assistance text.
    */
   private CharSequence aboutAssistanceText;

   /**
    * The assistance phone number.
    */
   private String phoneNumber;
   
   /**
    * Defines if the Extra Magic Hours link is to be appended to the title on the card, or as a separate link
    * on the card's body
    */
   private boolean extraMagicHoursLinkToTitleEnabled;

   /**
    * The list of parks for 'main' park picker on dashboard.
    */
   private List<ParkHourEntry> dashboardParks;

   /**
    * Private constructor; instances are created through the builder.
    *
    * @param builder
    */
   private BrivaNiaConfig(Builder builder) {
      // build() throws a NullPointerException if withParksToFilter or withParkSortOrder was never
      // called. An empty list passes this check.
      Preconditions.checkNotNull(builder.parksToFilter);
      Preconditions.checkNotNull(builder.parksSortOrder);
      // At least one tab must be added; otherwise build() throws an IllegalArgumentException. The
      // other fields are not checked and may stay null.
      Preconditions.checkArgument(builder.brivaNiaTabs != null && !builder.brivaNiaTabs.isEmpty());

      brivaNiaNavigationEntries = builder.brivaNiaNavigationEntries;
      // The lists are stored by reference, so the config and the builder share them. Changes made
      // to the caller's lists after build() show up here.
      parksToFilter = builder.parksToFilter;
      parksSortOrder = builder.parksSortOrder;
      showEarlyAdmission = builder.showEarlyAdmission;
      // This is the builder's own list. Adding a tab to the builder after build() also changes
      // every config already built from it.
      brivaNiaTabs = builder.brivaNiaTabs;
      assistanceText = builder.assistanceText;
      aboutAssistanceText = builder.aboutAssistanceText;
      phoneNumber = builder.phoneNumber;
      extraMagicHoursLinkToTitleEnabled = builder.extraMagicHoursLinkToTitleEnabled;
      dashboardParks = builder.dashboardParks;
   }

	/**
	 * @return the dashboardParks
	 */
	public List<ParkHourEntry> getDashboardParks() {
		return dashboardParks;
	}

	/**
	 * @return the brivaNiaNavigationEntries
	 */
	public BrivaNiaNavigationEntries getBrivaNiaNavigationEntries() {
		return brivaNiaNavigationEntries;
	}

	/**
	 * @return the parksSortOrder
	 */
	public List<String> getParksSortOrder() {
		return parksSortOrder;
	}
	
	public List<ParkHourTabType> getBrivaNiaTabs() {
		return brivaNiaTabs;
	}
	
	public CharSequence getAssistanceText() {
		return assistanceText;
	}
	
	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	public CharSequence getAboutAssistanceText() {
		return aboutAssistanceText;
	}
	
	public boolean isExtraMagicHoursLinkToTitleEnabled() {
		return extraMagicHoursLinkToTitleEnabled;
	}
   
   /**
    * A builder for the park hours configuration.
    *
    */
   public static class Builder {

      private BrivaNiaNavigationEntries brivaNiaNavigationEntries;
      private List<Integer> parksToFilter;
      private List<String> parksSortOrder;
      private boolean showEarlyAdmission;
      /**
       * Starts empty so the with*Tab methods can append to it. One of them must be called before
       * build().
       */
      private List<ParkHourTabType> brivaNiaTabs = Lists.newArrayList();
      private CharSequence assistanceText;
      private CharSequence aboutAssistanceText;
      private String phoneNumber;
      private List<ParkHourEntry> dashboardParks;
      /**
       * Defaults to true, unlike showEarlyAdmission, which defaults to false.
       */
      private boolean extraMagicHoursLinkToTitleEnabled = true;

      public Builder() {

      }
      
      /**
       * The various parks' navigation entries.
       * 
       * @param brivaNiaNavigationEntries
       * @return this builder
       */
      public Builder withBrivaNiaNavigationEntries(BrivaNiaNavigationEntries brivaNiaNavigationEntries) {

         this.brivaNiaNavigationEntries = brivaNiaNavigationEntries;

         return this;
      }

      /**
       * The parks to filter, by ID.
       *
       * @param parksToFilter
       * @return this builder
       */
      public Builder withParksToFilter(List<Integer> parksToFilter) {

         this.parksToFilter = parksToFilter;

         return this;
      }

      /**
       * The sort order of the parks.
       *
       * @param parksSortOrder
       * @return this builder
       */
      public Builder withParkSortOrder(List<String> parksSortOrder) {

         this.parksSortOrder = parksSortOrder;

         return this;
      }
      
      /**
       * The Park hours list from the dashboard.
       * 
       * @param dashboardParks
       * @return this builder
       */
      public Builder withDashboardParks(List<ParkHourEntry> dashboardParks){
    	  this.dashboardParks = dashboardParks;
    	  return this;
      }
      
      /**
       * This method is used to set the display of the early admission in the park hours
       * 
       * @param showEarlyAdmission
       * @return this builder
       */
      public Builder showEarlyAdmission(boolean showEarlyAdmission) {
    	  this.showEarlyAdmission = showEarlyAdmission;
    	  return this;
      }
      
      /**
       * This method is used to add the Park Hours Tab into the park hours
       * 
       * @return this builder
       */
      public Builder withBrivaNiaTab() {
    	  // Calling this twice adds the tab twice; duplicates are not removed.
    	  brivaNiaTabs.add(ParkHourTabType.PARK_HOURS_TAB);
    	  return this;
      }
      
      /**
       * This method is used to add the Today Tab into the park hours
       * 
       * @return this builder
       */
      public Builder withTodayTab() {
    	  brivaNiaTabs.add(ParkHourTabType.TODAY_TAB);
    	  return this;
      }
      
      /**
       * This method is used to add the BlockOut Tab into the park hours
       * 
       * @return this builder
       */
      public Builder withBlockOutTab() {
    	  brivaNiaTabs.add(ParkHourTabType.BLOCKOUT_TAB);
    	  return this;
      }

      /**
       * This sets whether the 'Extra Magic Hours' link appears as a navigation 
       * icon on the card's title, or as a separate row on the card's body.
       * @param enabled
       * @return this builder
       */
      public Builder withExtraMagicHoursLinkToTitleEnabled(boolean enabled){
    	  this.extraMagicHoursLinkToTitleEnabled = enabled;
    	  return this;
      }
      
      /**
       * This method will build a BrivaNiaConfig based on the setup provided by the client app.
       *
       * @return the configuration
       */
      public BrivaNiaConfig build() {
         // Calling this repeatedly gives configs that all share the same list objects.
         return new BrivaNiaConfig(this);
      }
   }
}
