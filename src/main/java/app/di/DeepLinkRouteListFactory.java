package app.di;

import app.deeplink.FacilityIdentity;

import java.util.List;

/**
 * Provides the list of {@link FacilityIdentity} instances declared by the deep link module.
 *
 * <p>Host module: {@link DeepLinkModule}</p>
 */
public final class DeepLinkRouteListFactory implements dagger.internal.Factory<List<FacilityIdentity>> {

    private final DeepLinkModule module;

    public DeepLinkRouteListFactory(DeepLinkModule module) {
        this.module = module;
    }

    public static DeepLinkRouteListFactory create(DeepLinkModule module) {
        return new DeepLinkRouteListFactory(module);
    }

    @Override
    public List<FacilityIdentity> get() {
        return provideDeepLinkRoutes(module);
    }

    /**
     * Static and needs no factory instance, so the list can be built directly from a module. The
     * module's handler list goes through c30.i_2.e before it is returned.
     */
    public static List<FacilityIdentity> provideDeepLinkRoutes(DeepLinkModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkHandlers());
    }
}
