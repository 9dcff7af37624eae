/*
 * Concrete ChannelHelper for DashboardDTO that adds no members, so it relies on the interface's
 * defaults.
 */
package app.di3

import app.welderel.ChannelHelper
import com.evtetec.wdpro.facility.dto.DashboardDTO

class DashboardSubscriber : ChannelHelper<DashboardDTO>
