/*
 * Registers the avatar sorter binding with Dagger. get pulls a DefaultAvatarSorter from
 * sorterProvider on each call and passes it to the static provide, which throws a
 * NullPointerException if the module returns null.
 */
package app.di;

import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a DefaultAvatarSorter under the AvatarSorter type through
 * ProfileModule.provideAvatarSorter.
 */
public final class AvatarSorterFactory implements Factory<AvatarSorter> {
  private final ProfileModule module;

  private final Provider<DefaultAvatarSorter> sorterProvider;

  public AvatarSorterFactory(ProfileModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    this.module = module;
    this.sorterProvider = sorterProvider;
  }

  public static AvatarSorterFactory create(ProfileModule module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    return new AvatarSorterFactory(module, sorterProvider);
  }

  public static AvatarSorter provide(ProfileModule module, DefaultAvatarSorter sorter) {
    return Preconditions.checkNotNullFromProvides(module.provideAvatarSorter(sorter));
  }

  @Override
  public AvatarSorter get() {
    // The provider is asked on every get, so the factory holds no sorter of its own.
    return provide(module, sorterProvider.get());
  }
}
