/*
 * Supplies a feedback service object for Dagger, built from a context, the app configuration and a
 * crash helper taken from three providers. get() routes through newInstance, so the argument order
 * there, with the context first, then the configuration, then the crash helper, is the one place
 * that has to match the constructor.
 */
package analytics;

import android.content.Context;

import javax.inject.Provider;

import app.tracking.CrashHelper;
import com.evtetec.wdpro.commons.AppConfig;

public final class ParkAppConfigFactory implements dagger.internal.Factory<ApptentiveFeedbackService> {
    private final Provider<Context> contextProvider; 
    private final Provider<AppConfig> parkAppConfigurationProvider; 
    private final Provider<CrashHelper> crashHelperProvider; 

    public ParkAppConfigFactory(Provider<Context> contextProvider, Provider<AppConfig> parkAppConfigurationProvider, Provider<CrashHelper> crashHelperProvider) {
        this.contextProvider = contextProvider;
        this.parkAppConfigurationProvider = parkAppConfigurationProvider;
        this.crashHelperProvider = crashHelperProvider;
    }

    public static ParkAppConfigFactory create(Provider<Context> contextProvider, Provider<AppConfig> parkAppConfigurationProvider, Provider<CrashHelper> crashHelperProvider) {
        return new ParkAppConfigFactory(contextProvider, parkAppConfigurationProvider, crashHelperProvider);
    }

    public static ApptentiveFeedbackService newInstance(Context context, AppConfig parkAppConfiguration, CrashHelper crashHelper) {
        return new ApptentiveFeedbackService(context, parkAppConfiguration, crashHelper);
    }

    @Override
    public ApptentiveFeedbackService get() {
        // A new service object is made on each call, and each of the three providers is queried
        // once, in field order.
        return newInstance(contextProvider.get(), parkAppConfigurationProvider.get(), crashHelperProvider.get());
    }
}
