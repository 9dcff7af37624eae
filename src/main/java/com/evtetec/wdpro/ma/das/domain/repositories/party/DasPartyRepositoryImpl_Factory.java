/*
 * Produces DasPartyRepositoryImpl objects from an API client, an authentication manager and a
 * mapper from party responses to the primary party list. The three providers are kept as given and
 * are resolved in that order only when get runs. get then delegates construction to newInstance.
 * Because resolution happens on each call, repeated get calls build separate repositories unless
 * the supplied providers share instances.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party;

import dagger.internal.Factory;

import com.evtetec.wdpro.httpclient.authentication.AuthenticationManager;
import com.evtetec.wdpro.ma.das.domain.repositories.party.mapper.PartyResponseToDasPrimaryPartyListMapper;
import com.evtetec.wdpro.ma.das.services.client.DasVasApiClient;

import javax.inject.Provider;

public final class DasPartyRepositoryImpl_Factory implements Factory<DasPartyRepositoryImpl> {
  private final Provider<DasVasApiClient> apiClientProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<PartyResponseToDasPrimaryPartyListMapper> responseMapperProvider;

  public DasPartyRepositoryImpl_Factory(Provider<DasVasApiClient> apiClientProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<PartyResponseToDasPrimaryPartyListMapper> responseMapperProvider) {
    this.apiClientProvider = apiClientProvider;
    this.authManagerProvider = authManagerProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  /**
   * If any provider throws, the exception escapes get and no repository is created.
   */
  @Override
  public DasPartyRepositoryImpl get() {
    return newInstance(apiClientProvider.get(), authManagerProvider.get(), responseMapperProvider.get());
  }

  public static DasPartyRepositoryImpl_Factory create(
      Provider<DasVasApiClient> apiClientProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<PartyResponseToDasPrimaryPartyListMapper> responseMapperProvider) {
    return new DasPartyRepositoryImpl_Factory(apiClientProvider, authManagerProvider, responseMapperProvider);
  }

  /**
   * Builds the repository directly when the three dependencies are already at hand, passing them
   * in the constructor's order.
   */
  public static DasPartyRepositoryImpl newInstance(DasVasApiClient apiClient,
      AuthenticationManager authManager, PartyResponseToDasPrimaryPartyListMapper responseMapper) {
    return new DasPartyRepositoryImpl(apiClient, authManager, responseMapper);
  }
}
