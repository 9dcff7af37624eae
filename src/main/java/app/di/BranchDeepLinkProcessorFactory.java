package app.di;

import app.deeplink.BranchDeepLinkHandler;
import app.deeplink.DynamicDeepLinkProcessor;

import javax.inject.Provider;

/**
 * Provides the {@link DynamicDeepLinkProcessor} for Branch IO deep links.
 *
 * <p>Host module: {@link DeepLinkModule}</p>
 */
public final class BranchDeepLinkProcessorFactory implements dagger.internal.Factory<DynamicDeepLinkProcessor> {

    private final DeepLinkModule module;
    /**
     * Holds a BranchDeepLinkHandler provider, which create() fills from
     * branchDeepLinkHandlerProvider. It is resolved only inside get().
     */
    private final Provider<BranchDeepLinkHandler> branchIoDeepLinkProcessorProvider;

    public BranchDeepLinkProcessorFactory(DeepLinkModule module,
            Provider<BranchDeepLinkHandler> branchIoDeepLinkProcessorProvider) {
        this.module = module;
        this.branchIoDeepLinkProcessorProvider = branchIoDeepLinkProcessorProvider;
    }

    public static BranchDeepLinkProcessorFactory create(DeepLinkModule module,
            Provider<BranchDeepLinkHandler> branchDeepLinkHandlerProvider) {
        return new BranchDeepLinkProcessorFactory(module, branchDeepLinkHandlerProvider);
    }

    @Override
    public DynamicDeepLinkProcessor get() {
        // The handler is resolved on every call and the module is asked for a processor each time.
        // This factory caches nothing.
        return provideBranchDeepLinkProcessor(module, branchIoDeepLinkProcessorProvider.get());
    }

    /**
     * Creates the Branch IO deep link processor through the module.
     *
     * @param branchDeepLinkHandler the Branch IO handler passed to the module.
     * @return the processor supplied by the module.
     */
    public static DynamicDeepLinkProcessor provideBranchDeepLinkProcessor(DeepLinkModule module,
            BranchDeepLinkHandler branchDeepLinkHandler) {
        // The module's processor goes through c30.i_2.e before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBranchIoDeepLinkProcessor(branchDeepLinkHandler));
    }
}
