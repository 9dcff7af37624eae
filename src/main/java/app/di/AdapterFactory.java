/*
 * Builds the view-holder delegate by passing the profile manager, the analytics helper and the
 * TeldeRiaSource to ProfileModule.provideMoreAdapters, and throws NullPointerException if that
 * module method returns null.
 */
package app.di;

import app.facility.data.TeldeRiaSource;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;

public final class AdapterFactory implements dagger.internal.Factory<ViewHolderDelegate<?, ?>> {
  public static ViewHolderDelegate<?, ?> provideAdapter(ProfileModule instance,
      ProfileManager profileManager, AnalyticsHelper moreAnalytics,
      TeldeRiaSource teldeRiaSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMoreAdapters(profileManager, moreAnalytics, teldeRiaSource));
  }
}
