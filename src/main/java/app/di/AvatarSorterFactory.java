package app.di;

import com.evtetec.wdpro.profile_ui.model.AvatarSorter;
import com.evtetec.wdpro.profile_ui.model.DefaultAvatarSorter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes a DefaultAvatarSorter under the AvatarSorter type through
 * ProfileModule2.provideAvatarSorter.
 */
public final class AvatarSorterFactory implements Factory<AvatarSorter> {
  private final ProfileModule2 module;

  private final Provider<DefaultAvatarSorter> sorterProvider;

  public AvatarSorterFactory(ProfileModule2 module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    this.module = module;
    this.sorterProvider = sorterProvider;
  }

  public static AvatarSorterFactory create(ProfileModule2 module,
      Provider<DefaultAvatarSorter> sorterProvider) {
    return new AvatarSorterFactory(module, sorterProvider);
  }

  public static AvatarSorter provide(ProfileModule2 module, DefaultAvatarSorter sorter) {
    // Throws NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.provideAvatarSorter(sorter));
  }

  @Override
  public AvatarSorter get() {
    return provide(module, sorterProvider.get());
  }
}
