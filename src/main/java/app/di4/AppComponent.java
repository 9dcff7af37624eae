package app.di4;

import dagger.Subcomponent;
import app.diagnostics.BandwidthSampler;
import app.tracking.Tracker;

import com.evtetec.wdpro.commons.AppConfig;

/**
 * Reached through BaseApplication.getParkLibComponent, which caches one instance per application.
 */
@Subcomponent
public interface AppComponent {
	AppLifecycleObserver getServicesComponent();

	Tracker getNetworkComponent();

	BandwidthSampler getFeatureComponent();

	AppConfig getParkAppConfiguration();
}
