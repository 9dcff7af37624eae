/*
 * Builds the navigation entries that lead into FinderActivity. It serves two roles: the entry used
 * when the app starts from the splash screen, and facility-detail navigation, where every argument
 * goes unchanged to an injected, named delegate. Both the context and the delegate come in through
 * the constructor and are kept for the object's lifetime.
 */
package com.evtetec.wdpro.park;

import android.content.Context;
import android.content.Intent;

import com.evtetec.wdpro.valdelio.IntentNavigationEntry;
import com.evtetec.wdpro.facilityui.fragments.finder.FacilityDetailsNavigationProvider;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.evtetec.wdpro.park.activities.FinderActivity;

import javax.inject.Inject;
import javax.inject.Named;

public class FinderNavigationEntriesProviderImpl implements FacilityDetailsNavigationProvider,
    FinderNavigationEntriesProvider {

  protected final Context context;
  protected final FacilityDetailsNavigationProvider facilityDetailsNavigationProvider;

  @Inject
  public FinderNavigationEntriesProviderImpl(Context context,
      @Named("defaultFacilityDetailsNavigationProvider") FacilityDetailsNavigationProvider facilityDetailsNavigationProvider) {
    this.context = context;
    this.facilityDetailsNavigationProvider = facilityDetailsNavigationProvider;
  }

  @Override
  public IntentNavigationEntry getNavigationEntryFromSplash(final Intent intent) {
    // The incoming intent is ignored. The entry always launches a plain FinderActivity intent
    // built from the injected context, with no extras and no flags.
    return new IntentNavigationEntry.Builder(new Intent(context, FinderActivity.class)).build();
  }

  @Override
  public IntentNavigationEntry
      getFacilityDetailsNavigationEntry(Context context, FinderItem finderItem, boolean allowAnimation, FacilityFilter facilityFilter, int currentPagerPosition, String trackingTag, boolean previousNextNavigationEnable) {
    return facilityDetailsNavigationProvider.getFacilityDetailsNavigationEntry(context, finderItem,
        allowAnimation, facilityFilter, currentPagerPosition, trackingTag, previousNextNavigationEnable);
  }

}
