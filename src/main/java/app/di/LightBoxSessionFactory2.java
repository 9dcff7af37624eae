/*
 * Supplies the Profile LightBoxSession by resolving a Context, the ProfileEnvironment and a
 * ProfileOneIdNewRelicLogger and passing them to ProfileModule's provideProfileLightBoxSession.
 * The constructor only stores the providers. Nothing is resolved until get() is called, and each
 * call resolves all three again. LightBoxSessionManagerFactory2 takes a LightBoxSession provider
 * as its first dependency.
 */
package app.di;

import android.content.Context;

import com.evtetec.wdpro.profile_ui.lightbox.LightBoxSession;
import com.evtetec.wdpro.profile_ui.utils.ProfileOneIdNewRelicLogger;
import com.evtetec.wdpro.service.model.ProfileEnvironment;

import javax.inject.Provider;

/**
 * Provides the Profile {@link LightBoxSession}, built from the context, the profile
 * environment and the New Relic logger.
 *
 * <p>Host module: {@link ProfileModule}</p>
 */
public final class LightBoxSessionFactory2 implements dagger.internal.Factory<LightBoxSession> {

    private final ProfileModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ProfileEnvironment> profileEnvironmentProvider;
    private final Provider<ProfileOneIdNewRelicLogger> profileOneIdNewRelicLoggerProvider;

    /**
     * Holds the three providers without calling them; any failure in a dependency shows up at
     * get(), not here.
     */
    public LightBoxSessionFactory2(ProfileModule module,
            Provider<Context> contextProvider,
            Provider<ProfileEnvironment> profileEnvironmentProvider,
            Provider<ProfileOneIdNewRelicLogger> profileOneIdNewRelicLoggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.profileEnvironmentProvider = profileEnvironmentProvider;
        this.profileOneIdNewRelicLoggerProvider = profileOneIdNewRelicLoggerProvider;
    }

    public static LightBoxSessionFactory2 create(ProfileModule module,
            Provider<Context> contextProvider,
            Provider<ProfileEnvironment> profileEnvironmentProvider,
            Provider<ProfileOneIdNewRelicLogger> profileOneIdNewRelicLoggerProvider) {
        return new LightBoxSessionFactory2(module, contextProvider, profileEnvironmentProvider, profileOneIdNewRelicLoggerProvider);
    }

    @Override
    public LightBoxSession get() {
        // Arguments are resolved in declaration order: context, then environment, then logger. An
        // exception from an earlier provider stops the later ones from being queried.
        return provideLightBoxSession(module, contextProvider.get(), profileEnvironmentProvider.get(), profileOneIdNewRelicLoggerProvider.get());
    }

    public static LightBoxSession provideLightBoxSession(ProfileModule module,
            Context context, ProfileEnvironment profileEnvironment,
            ProfileOneIdNewRelicLogger profileOneIdNewRelicLogger) {
        // The static form builds a session from concrete objects without providers; a null from
        // the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileLightBoxSession(context, profileEnvironment, profileOneIdNewRelicLogger));
    }
}
