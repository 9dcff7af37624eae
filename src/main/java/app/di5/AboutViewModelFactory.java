/*
 * Dagger factory that yields a ViewModel by asking ViewModelModule for the about screen model,
 * passing it the AboutRepository resolved from its provider. get() pulls the repository on each
 * call and routes through the static provide method, which callers already holding a repository
 * can use directly.
 */
package app.di5;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import park.about.data.AboutRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<AboutRepository> aboutRepositoryProvider;

  public AboutViewModelFactory(ViewModelModule module,
      Provider<AboutRepository> aboutRepositoryProvider) {
    this.module = module;
    this.aboutRepositoryProvider = aboutRepositoryProvider;
  }

  @Override
  public ViewModel get() {
    return provideAboutViewModel(module, aboutRepositoryProvider.get());
  }

  public static AboutViewModelFactory create(ViewModelModule module,
      Provider<AboutRepository> aboutRepositoryProvider) {
    return new AboutViewModelFactory(module, aboutRepositoryProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null.
   */
  public static ViewModel provideAboutViewModel(ViewModelModule instance,
      AboutRepository aboutRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAboutViewModel(aboutRepository));
  }
}
