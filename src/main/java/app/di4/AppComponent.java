package app.di4;

import dagger.Subcomponent;
import app.diagnostics.BandwidthSampler;
import app.tracking.TrackingComponent;

import com.evtetec.wdpro.commons.AppConfig;

/**
 * Reached through BaseApplication.getParkLibComponent, which caches one instance per application.
 */
@Subcomponent
public interface AppComponent {
	AppLifecycleObserver getServicesComponent();

	TrackingComponent getNetworkComponent();

	BandwidthSampler getFeatureComponent();

	AppConfig getParkAppConfiguration();
}
