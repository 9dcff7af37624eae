/*
 * Declares what the tickets-and-passes dependency graph exposes: the three managers and Time
 * through getter methods, plus inject methods that fill the injected members of two activities and
 * two fragments. Each screen calls the inject overload matching its own type, chosen by the
 * argument's static type, before it uses those members.
 */
package com.evtetec.wdpro.ticketsandpasses.di;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.ticketsandpasses.ui.activities.TicketsAndPassesLinkPassActivity;
import com.evtetec.wdpro.ticketsandpasses.ui.activities.TicketsAndPassesViewActivity;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesLinkIdNumberFinderFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.fragments.TicketsAndPassesLinkPassesFragment;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.EntitlementsManager;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.OfflineContentManager;
import com.evtetec.wdpro.ticketsandpasses.ui.managers.TicketsAndPassesLinkManager;

public interface TicketsAndPassesComponent {

    TicketsAndPassesLinkManager getTicketsAndPassesLinkManager();

    OfflineContentManager getOfflineContentManager();

    EntitlementsManager getEntitlementsManager();

    void inject(TicketsAndPassesViewActivity ticketAndPassesMainView);

    void inject(TicketsAndPassesLinkPassActivity ticketsAndPassesLinkPassActivity);

    Time getTime();

    void inject(TicketsAndPassesLinkIdNumberFinderFragment ticketsAndPassesLinkIdNumberFinderFragment);

    void inject(TicketsAndPassesLinkPassesFragment ticketsAndPassesLinkPassesFragment);
}
