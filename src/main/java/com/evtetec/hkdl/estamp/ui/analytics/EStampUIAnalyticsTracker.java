/*
 * Forwards action and screen-state events to an AnalyticsHelper. Actions carry a link.category
 * entry, and page states carry a map built by ItemTraceable.getMap. The only state kept between
 * calls is the helper itself. Page and STEM states are recorded under this class's simple name.
 */
package com.evtetec.hkdl.estamp.ui.analytics;

import com.evtetec.hkdlprofile.analytics.ItemTraceable;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.google.common.collect.Maps;

public class EStampUIAnalyticsTracker {

   final String TAG = EStampUIAnalyticsTracker.class.getSimpleName();
   private final AnalyticsHelper analyticsHelper;

   public EStampUIAnalyticsTracker(AnalyticsHelper analyticsHelper) {
      this.analyticsHelper = analyticsHelper;
   }

   public void trackAction(String category, String action) {
      // The action name goes first and the category becomes the value of link.category:
      // trackAction("Home", "ViewAll") sends ViewAll with link.category = Home.
      analyticsHelper.trackAction(action, Maps.immutableEntry(
            "link.category", category));

      String msg = "trackAction: " + category + " : " + action;
   }

   public void trackActionTest() {
      // Sends thirteen fixed test and ViewAll actions in a row; none of them take caller input.
      analyticsHelper.trackAction("test", Maps.immutableEntry(
            "link.category",
            "stampHomeDummy"));
      analyticsHelper.trackAction("test", Maps.immutableEntry(
            "link.category",
            "stampHomeDummy"));

      analyticsHelper.trackAction("test", Maps.immutableEntry(
            "link.category",
            "LatestStampBook"));
      analyticsHelper.trackAction("test", Maps.immutableEntry(
            "link.category", "LatestStampBook"));

      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "LatestStampBook", "link.category"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "LatestStampBook", "link.category"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "LatestStampBook", "link.category"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "LatestStampBook", "link.category"));

      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "", "LatestStampBook"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "", "LatestStampBook"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "", "LatestStampBook"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "", "LatestStampBook"));
      analyticsHelper.trackAction("ViewAll", Maps.immutableEntry(
            "", "LatestStampBook"));
   }

   public void trackPage(String page) {
      String msg = "trackPage: " + "Page:" + page;

      // The state name and the map key are both the literal "Page", and the given page is the map
      // value.
      analyticsHelper.trackState("Page", this.getClass().getSimpleName(),
            new ItemTraceable().getMap("Page", page));
   }

   public void trackStateWithSTEM(String page) {
      // Passes the helper's default context in place of a built parameter map.
      analyticsHelper.trackStateWithSTEM(page, this.getClass().getSimpleName(),
            analyticsHelper.getDefaultContext());
   }

   public void trackPage(String category, String section) {
      String msg = "trackPage: " + category + ":" + section;

      // The category serves as both the state name and the map key, with the section as the value:
      // ("Stamp", "Home") records state Stamp with Stamp mapped to Home.
      analyticsHelper.trackState(category, this.getClass().getSimpleName(),
            new ItemTraceable().getMap(category, section));
   }
}
