/*
 * Builds AuthTokenGenerationRepository objects for Dagger from two providers, one for the URL
 * token data source and one for the JWT token data source. Each get() draws one object from each
 * provider and passes them to newInstance, which calls the repository constructor. No instance is
 * kept between calls.
 */
package com.evtetec.hkdlprofile.data.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.evtetec.hkdlprofile.data.datasource.RemoteAuthTokenJWTDataSource;
import com.evtetec.hkdlprofile.data.datasource.RemoteAuthTokenUrlDataSource;

public final class AuthTokenGenerationRepository_Factory implements Factory<AuthTokenGenerationRepository> {
    private final Provider<RemoteAuthTokenJWTDataSource> remoteAuthTokenJWTDataSourceProvider;
    private final Provider<RemoteAuthTokenUrlDataSource> remoteAuthTokenUrlDataSourceProvider;

    @Override
    public AuthTokenGenerationRepository get() {
        // Arguments go URL source first, then JWT source, matching create and newInstance. The
        // fields are declared in the reverse order, which has no effect. Swapping the two here
        // would not compile, since the parameter types differ.
        return newInstance(this.remoteAuthTokenUrlDataSourceProvider.get(), this.remoteAuthTokenJWTDataSourceProvider.get());
    }

    private AuthTokenGenerationRepository_Factory(Provider<RemoteAuthTokenUrlDataSource> remoteAuthTokenUrlDataSourceProvider, Provider<RemoteAuthTokenJWTDataSource> remoteAuthTokenJWTDataSourceProvider) {
        this.remoteAuthTokenUrlDataSourceProvider = remoteAuthTokenUrlDataSourceProvider;
        this.remoteAuthTokenJWTDataSourceProvider = remoteAuthTokenJWTDataSourceProvider;
    }

    public static AuthTokenGenerationRepository_Factory create(Provider<RemoteAuthTokenUrlDataSource> remoteAuthTokenUrlDataSourceProvider, Provider<RemoteAuthTokenJWTDataSource> remoteAuthTokenJWTDataSourceProvider) {
        return new AuthTokenGenerationRepository_Factory(remoteAuthTokenUrlDataSourceProvider, remoteAuthTokenJWTDataSourceProvider);
    }

    public static AuthTokenGenerationRepository newInstance(RemoteAuthTokenUrlDataSource remoteAuthTokenUrlDataSource, RemoteAuthTokenJWTDataSource remoteAuthTokenJWTDataSource) {
        return new AuthTokenGenerationRepository(remoteAuthTokenUrlDataSource, remoteAuthTokenJWTDataSource);
    }
}
