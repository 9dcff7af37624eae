package app.di;

import app.deeplink.BranchIoInitializer;
import app.deeplink.DeepLinkInitializer;

import javax.inject.Provider;

/**
 * Provides the Branch IO {@link DeepLinkInitializer}, built from the Branch IO config helper.
 *
 * <p>Host module: {@link DeepLinkModule}</p>
 */
public final class BranchConfigFactory implements dagger.internal.Factory<DeepLinkInitializer> {

    private final DeepLinkModule module;
    /**
     * Holds the initializer provider, which create() fills from branchIoInitializerProvider. It is
     * resolved only inside get().
     */
    private final Provider<BranchIoInitializer> branchIoConfigHelperProvider;

    public BranchConfigFactory(DeepLinkModule module,
            Provider<BranchIoInitializer> branchIoConfigHelperProvider) {
        this.module = module;
        this.branchIoConfigHelperProvider = branchIoConfigHelperProvider;
    }

    public static BranchConfigFactory create(DeepLinkModule module,
            Provider<BranchIoInitializer> branchIoInitializerProvider) {
        return new BranchConfigFactory(module, branchIoInitializerProvider);
    }

    @Override
    public DeepLinkInitializer get() {
        // The initializer is resolved on every call and the module is asked again each time. This
        // factory keeps nothing.
        return provideBranchIoConfig(module, branchIoConfigHelperProvider.get());
    }

    /**
     * Returns the Branch IO initializer supplied by the module.
     *
     * @param branchIoInitializer the config helper passed to the module.
     * @return the {@link DeepLinkInitializer} supplied by the module.
     */
    public static DeepLinkInitializer provideBranchIoConfig(DeepLinkModule module,
            BranchIoInitializer branchIoInitializer) {
        // The module's initializer goes through c30.i_2.e before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBranchIoConfig(branchIoInitializer));
    }
}
