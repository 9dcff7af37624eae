/*
 * Builds LoginTokenRepository objects for Dagger from four providers: the remote and local login
 * token data sources, the auth token generation repository and the common resource manager.
 * create() stores the providers, and each get() pulls one value from each and passes them to
 * newInstance, which calls the repository constructor, so every get() yields a new repository.
 * Whether those dependencies are themselves shared depends on the providers handed to create().
 */
package com.evtetec.hkdlprofile.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlcore.di.managers.HKDLCommonResourceManager;
import com.evtetec.hkdlprofile.data.datasource.LocalLoginTokenDataSource;
import com.evtetec.hkdlprofile.data.datasource.RemoteLoginTokenDataSource;

public final class LoginTokenRepository_Factory implements Factory<LoginTokenRepository> {
    private final Provider<AuthTokenGenerationRepository> authTokenGenerationRepositoryProvider;
    private final Provider<HKDLCommonResourceManager> commonResourceManagerProvider;
    private final Provider<LocalLoginTokenDataSource> localLoginTokenDataSourceProvider;
    private final Provider<RemoteLoginTokenDataSource> remoteLoginTokenDataSourceProvider;

    @Override
    public LoginTokenRepository get() {
        // Values are fetched in the constructor's parameter order: remote source, local source,
        // auth token repository, resource manager. A parameter added to the repository constructor
        // needs a matching provider field here and a matching position in create, this constructor
        // and newInstance.
        return newInstance(this.remoteLoginTokenDataSourceProvider.get(), this.localLoginTokenDataSourceProvider.get(), this.authTokenGenerationRepositoryProvider.get(), this.commonResourceManagerProvider.get());
    }

    /**
     * This parameter order is the one create() and newInstance() use. The fields are declared in a
     * different order, which does not matter.
     */
    private LoginTokenRepository_Factory(Provider<RemoteLoginTokenDataSource> remoteLoginTokenDataSourceProvider, Provider<LocalLoginTokenDataSource> localLoginTokenDataSourceProvider, Provider<AuthTokenGenerationRepository> authTokenGenerationRepositoryProvider, Provider<HKDLCommonResourceManager> commonResourceManagerProvider) {
        this.remoteLoginTokenDataSourceProvider = remoteLoginTokenDataSourceProvider;
        this.localLoginTokenDataSourceProvider = localLoginTokenDataSourceProvider;
        this.authTokenGenerationRepositoryProvider = authTokenGenerationRepositoryProvider;
        this.commonResourceManagerProvider = commonResourceManagerProvider;
    }

    public static LoginTokenRepository_Factory create(Provider<RemoteLoginTokenDataSource> remoteLoginTokenDataSourceProvider, Provider<LocalLoginTokenDataSource> localLoginTokenDataSourceProvider, Provider<AuthTokenGenerationRepository> authTokenGenerationRepositoryProvider, Provider<HKDLCommonResourceManager> commonResourceManagerProvider) {
        return new LoginTokenRepository_Factory(remoteLoginTokenDataSourceProvider, localLoginTokenDataSourceProvider, authTokenGenerationRepositoryProvider, commonResourceManagerProvider);
    }

    public static LoginTokenRepository newInstance(RemoteLoginTokenDataSource remoteLoginTokenDataSource, LocalLoginTokenDataSource localLoginTokenDataSource, AuthTokenGenerationRepository authTokenGenerationRepository, HKDLCommonResourceManager hKDLCommonResourceManager) {
        return new LoginTokenRepository(remoteLoginTokenDataSource, localLoginTokenDataSource, authTokenGenerationRepository, hKDLCommonResourceManager);
    }
}
