/*
 * Wraps a provider of AvatarRepository so that each get resolves it and builds a new
 * DasDefaultGuestImageAssetHelper around it.
 */
package com.evtetec.wdpro.ma.das.domain.repositories.party;

import app.avatar.AvatarRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DasDefaultGuestImageAssetHelper_Factory implements Factory<DasDefaultGuestImageAssetHelper> {
  /**
   * Supplies the AvatarRepository handed to the helper, and is resolved only inside get.
   */
  private final Provider<AvatarRepository> avatarApiClientProvider;

  public DasDefaultGuestImageAssetHelper_Factory(Provider<AvatarRepository> avatarApiClientProvider) {
    this.avatarApiClientProvider = avatarApiClientProvider;
  }

  @Override
  public DasDefaultGuestImageAssetHelper get() {
    return newInstance(avatarApiClientProvider.get());
  }

  public static DasDefaultGuestImageAssetHelper_Factory create(
      Provider<AvatarRepository> avatarApiClientProvider) {
    return new DasDefaultGuestImageAssetHelper_Factory(avatarApiClientProvider);
  }

  /**
   * Lets callers build the helper directly from a repository they have already resolved.
   */
  public static DasDefaultGuestImageAssetHelper newInstance(AvatarRepository avatarApiClient) {
    return new DasDefaultGuestImageAssetHelper(avatarApiClient);
  }
}
