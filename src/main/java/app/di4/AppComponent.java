/*
 * Dagger subcomponent whose four accessor methods let callers pull the AppLifecycleObserver,
 * ABTestingHelper, BandwidthSampler and AppConfig bindings from the graph.
 */
package app.di4;

import dagger.Subcomponent;
import app.diagnostics.BandwidthSampler;

import com.evtetec.wdpro.analytics.ABTestingHelper;
import com.evtetec.wdpro.commons.AppConfig;

@Subcomponent
public interface AppComponent {
	AppLifecycleObserver getServicesComponent();

	ABTestingHelper getNetworkComponent();

	BandwidthSampler getFeatureComponent();

	AppConfig getParkAppConfiguration();
}
