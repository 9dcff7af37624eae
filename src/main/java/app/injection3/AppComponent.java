package app.injection3;

import dagger.Subcomponent;
import androidx.lifecycle.ViewModelProvider;

import com.evtetec.wdpro.valdelio.Navigator;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import com.evtetec.wdpro.commons.di.CommonsComponent;
import com.evtetec.wdpro.commons.monitor.NetworkMonitor;
import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;

import app.settings.AppSettings;
import app.tracking.CrashHelper;

/**
 * App-wide objects. getBus is typed as com.squareup.otto.g_2 rather than Bus, the same type
 * AppModule.provideOttoBusImpl returns.
 * It is the app's commons component (CommonsComponentProvider hands it out); its tracking manager is
 * the analytics helper and its tracking helper the crash helper.
 */
@Subcomponent
public interface AppComponent extends CommonsComponent {
    com.squareup.otto.StickyEventBus getBus();
    AuthenticationManager getAuthenticationManager();
    ViewModelProvider.Factory getViewModelFactory();
    Navigator.NavigationListener getNavigator();
    NetworkMonitor getMonitor();
    AnalyticsHelper getTrackingManager();
    CrashHelper getTrackingHelper();
    AppSettings getSettings();
}
