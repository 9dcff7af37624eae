package app.injection3;

import dagger.Subcomponent;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.valdelio.ValdelioLocation;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import settings.AppSettings;
import tracking.TrackingHelper;
import tracking.TrackingManager;

/**
 * App-wide objects. getBus is typed as com.squareup.otto.g_2 rather than Bus, the same type
 * AppModule.provideOttoBusImpl returns.
 */
@Subcomponent
public interface AppComponent {
    com.squareup.otto.StickyEventBus getBus();
    AuthenticationManager getAuthenticationManager();
    ViewModelProvider.Factory getViewModelFactory();
    ValdelioLocation.Callback getNavigator();
    NetworkMonitor getMonitor();
    TrackingManager getTrackingManager();
    TrackingHelper getTrackingHelper();
    AppSettings getSettings();
}
