/*
 * Declares the dashboard's data needs: configuration, sign-in module, card order and card-enabled
 * flags as observable lists, plus card and countdown modules returned directly.
 */
package app.facility.data;

import com.couchbase.lite.CouchbaseLiteException;
import com.evtetec.wdpro.facility.model.CountdownCardModule;
import com.evtetec.wdpro.facility.model.DashboardCardModule;
import com.evtetec.wdpro.facility.model.DashboardConfiguration;
import com.evtetec.wdpro.facility.model.SignInModule;

import app.ui.list2.ObservableList;

public interface DashboardSource
{
    ObservableList<DashboardConfiguration> getDashboardConfiguration();

    /**
     * Reading the sign-in module can fail with the Couchbase Lite exception, which callers must
     * handle.
     */
    ObservableList<SignInModule> getSignInModule() throws CouchbaseLiteException;

    ObservableList<String> getDashboardOrder(boolean experimentStatusLabel, boolean accessibilityOption);

    DashboardCardModule getCardModule(String cardName, boolean collapsedCard, boolean translucent);

    ObservableList<Boolean> getCardEnabled();

    CountdownCardModule getCountdownCardModule();
}
