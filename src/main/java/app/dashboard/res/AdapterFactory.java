/*
 * Obtains a view holder delegate from the module's provideTodayBrivaNiaAdapter for the given
 * disclaimer adapter, and throws NullPointerException when the module returns null.
 */
package app.dashboard.res;

import app.brivania.BrivaNiaDisclaimerAdapter;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterFactory {
    public static ViewHolderDelegate create(FacilityUiModule facilityUiModule, BrivaNiaDisclaimerAdapter brivaNiaDisclaimerAdapter) {
        return Preconditions.checkNotNullFromProvides(facilityUiModule.provideTodayBrivaNiaAdapter(brivaNiaDisclaimerAdapter));
    }
}
