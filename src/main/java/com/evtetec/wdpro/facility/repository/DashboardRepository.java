/*
 * Declares lookups for dashboard data: the sign-in, card and countdown modules, an on-property
 * default flag and a card order. Some results come wrapped in Result and others are returned
 * directly.
 */
package com.evtetec.wdpro.facility.repository;

import com.evtetec.wdpro.dash.Result;
import com.evtetec.wdpro.facility.model.CountdownCardModule;
import com.evtetec.wdpro.facility.model.DashboardCardModule;
import com.evtetec.wdpro.facility.model.SignInModule;

public interface DashboardRepository {
    Result<SignInModule> getSignInModule();

    DashboardCardModule getDataForDashboardCardItem(String ref, boolean ignoreDestination, boolean async);

    Result<Boolean> isOnPropertyByDefault();

    Result<String> getOrder(boolean forceRefresh, boolean sorted);

    CountdownCardModule getDataForCountDownCardItem();
}
