/*
 * Supplies RemoteConfigManager by gathering four collaborators and passing them to
 * LocationRegionsStorageModule.provideRemoteConfigManager. The four are a GetRemoteConfigUseCase,
 * an event logger, DeviceInfo and an ActiveConfigThresholdManager. create stores the module with
 * the four providers and resolves none of them. get asks each provider once per call, then
 * delegates to the static method, which forwards to the module and turns a null result into a
 * NullPointerException. Because providers are kept, the manager's dependencies are built or looked
 * up only when a manager is requested.
 */
package com.evtetec.wdpro.locationservices.location_regions.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.evtetec.wdpro.locationservices.location_regions.commons.DeviceInfo;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.ActiveConfigThresholdManager;
import com.evtetec.wdpro.locationservices.location_regions.data.storage.remote_config.RemoteConfigManager;
import com.evtetec.wdpro.locationservices.location_regions.domain.use_case.remote_config.GetRemoteConfigUseCase;
import com.evtetec.wdpro.locationservices.location_regions.log.DisneyLocationEventLogger;

public final class LocationRegionsStorageModule_ProvideRemoteConfigManagerFactory implements Factory<RemoteConfigManager> {
    /**
     * The fields are listed alphabetically, while the constructor, create and the module method
     * take the use case first and the threshold manager last; only the parameter order matters for
     * wiring.
     */
    private final Provider<ActiveConfigThresholdManager> activeConfigThresholdManagerProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider;
    private final Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider;
    private final LocationRegionsStorageModule module;

    private LocationRegionsStorageModule_ProvideRemoteConfigManagerFactory(LocationRegionsStorageModule module, Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider, Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<ActiveConfigThresholdManager> activeConfigThresholdManagerProvider) {
        this.module = module;
        this.getRemoteConfigUseCaseProvider = getRemoteConfigUseCaseProvider;
        this.disneyLocationEventLoggerProvider = disneyLocationEventLoggerProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.activeConfigThresholdManagerProvider = activeConfigThresholdManagerProvider;
    }

    @Override
    public RemoteConfigManager get() {
        // Resolves the dependencies in module parameter order: use case, logger, device info, then
        // threshold manager. A provider that throws stops the call before the module is reached.
        return provideRemoteConfigManager(this.module, this.getRemoteConfigUseCaseProvider.get(), this.disneyLocationEventLoggerProvider.get(), this.deviceInfoProvider.get(), this.activeConfigThresholdManagerProvider.get());
    }

    /**
     * Static entry point for wiring: call it once with the module and the providers, then call get
     * as often as instances are needed.
     */
    public static LocationRegionsStorageModule_ProvideRemoteConfigManagerFactory create(LocationRegionsStorageModule module, Provider<GetRemoteConfigUseCase> getRemoteConfigUseCaseProvider, Provider<DisneyLocationEventLogger> disneyLocationEventLoggerProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<ActiveConfigThresholdManager> activeConfigThresholdManagerProvider) {
        return new LocationRegionsStorageModule_ProvideRemoteConfigManagerFactory(module, getRemoteConfigUseCaseProvider, disneyLocationEventLoggerProvider, deviceInfoProvider, activeConfigThresholdManagerProvider);
    }

    public static RemoteConfigManager provideRemoteConfigManager(LocationRegionsStorageModule instance, GetRemoteConfigUseCase getRemoteConfigUseCase, DisneyLocationEventLogger disneyLocationEventLogger, DeviceInfo deviceInfo, ActiveConfigThresholdManager activeConfigThresholdManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigManager(getRemoteConfigUseCase, disneyLocationEventLogger, deviceInfo, activeConfigThresholdManager));
    }
}
