/*
 * Produces a ProfileResourceUseCase from a RemoteQrCodeDataSource using
 * HKDLProfileUIModule.provideProfileResourceUseCase. The stored module and data source provider
 * are combined only when get() runs, through the static provideProfileResourceUseCase.
 */
package com.evtetec.hkdlprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.evtetec.hkdlprofile.data.datasource.RemoteQrCodeDataSource;
import com.evtetec.hkdlprofile.domain.ProfileResourceUseCase;

import javax.inject.Provider;

public final class HKDLProfileUIModule_ProvideProfileResourceUseCaseFactory implements Factory<ProfileResourceUseCase> {
    private final HKDLProfileUIModule module;
    /**
     * Resolved once per get(), so where the data source instance comes from is left to that
     * provider's binding.
     */
    private final Provider<RemoteQrCodeDataSource> remoteQrCodeDataSourceProvider;

    public HKDLProfileUIModule_ProvideProfileResourceUseCaseFactory(HKDLProfileUIModule module, Provider<RemoteQrCodeDataSource> remoteQrCodeDataSourceProvider2) {
        this.module = module;
        this.remoteQrCodeDataSourceProvider = remoteQrCodeDataSourceProvider2;
    }

    @Override
    public ProfileResourceUseCase get() {
        // Each call builds the use case afresh through the module, because the factory holds no
        // instance.
        return provideProfileResourceUseCase(module, remoteQrCodeDataSourceProvider.get());
    }

    public static HKDLProfileUIModule_ProvideProfileResourceUseCaseFactory create(HKDLProfileUIModule module2, Provider<RemoteQrCodeDataSource> remoteQrCodeDataSourceProvider2) {
        return new HKDLProfileUIModule_ProvideProfileResourceUseCaseFactory(module2, remoteQrCodeDataSourceProvider2);
    }

    public static ProfileResourceUseCase provideProfileResourceUseCase(HKDLProfileUIModule instance, RemoteQrCodeDataSource remoteQrCodeDataSource) {
        // Throws NullPointerException when the module returns a null use case.
        return Preconditions.checkNotNullFromProvides(instance.provideProfileResourceUseCase(remoteQrCodeDataSource));
    }
}
