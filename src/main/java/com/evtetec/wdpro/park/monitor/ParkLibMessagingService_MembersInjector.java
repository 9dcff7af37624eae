/*
 * Fills a ParkLibMessagingService's campaignHelper field with a MobileAdobeCampaignHelper by
 * direct assignment, with no null check or copy.
 */
package com.evtetec.wdpro.park.monitor;

import com.evtetec.wdpro.park.adobe.MobileAdobeCampaignHelper;

public final class ParkLibMessagingService_MembersInjector {
  public static void injectCampaignHelper(ParkLibMessagingService instance,
      MobileAdobeCampaignHelper campaignHelper) {
    instance.campaignHelper = campaignHelper;
  }
}
