/*
 * Handles both deep-link resolution and facility-details navigation requests. Any incoming intent
 * resolves to an entry that opens FinderActivity. Facility-details requests are passed unchanged
 * to the provider injected under the name defaultFacilityDetailsNavigationProvider. Both fields
 * are protected, so subclasses can reuse the context and the delegate.
 */
package app.di4;

import android.content.Context;
import android.content.Intent;

import app.facility.list.FacilityFilter;
import app.facility.list.FacilityItem;
import app.viewmodel.FacilityDetailsNavigationProvider;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.park.activities.FinderActivity;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class FinderNavigator implements DeepLinkIntentResolver, FacilityDetailsNavigationProvider {

    protected final Context context;
    /**
     * Delegate for details navigation; this class adds no behavior of its own to those requests.
     */
    protected final FacilityDetailsNavigationProvider facilityDetailsNavigationProvider;

    @Inject
    public FinderNavigator(Context context, @Named("defaultFacilityDetailsNavigationProvider") FacilityDetailsNavigationProvider facilityDetailsNavigationProvider) {
        this.context = context;
        this.facilityDetailsNavigationProvider = facilityDetailsNavigationProvider;
    }

    @Override
    public IntentNavigationEntry resolve(Intent intent) {
        // The incoming intent is not read, so its extras and data are dropped. The result is an
        // entry wrapping a fresh intent for FinderActivity, built with the injected context.
        return new IntentNavigationEntry.Builder(new Intent(context, FinderActivity.class)).build();
    }

    @Override
    public IntentNavigationEntry buildFacilityDetailsNavigation(Context context, FacilityItem facilityItem, boolean isFavorite, FacilityFilter facilityFilter, int screenCode, String fromFavorites, boolean amountLimitPerRide, String formatFacilityTime, String deepLink, ArrayList<String> advisoryDescriptions) {
        // Forwards the context argument it receives, not the injected context field.
        return facilityDetailsNavigationProvider.buildFacilityDetailsNavigation(context, facilityItem, isFavorite, facilityFilter, screenCode, fromFavorites, amountLimitPerRide, formatFacilityTime, deepLink, advisoryDescriptions);    }
}
