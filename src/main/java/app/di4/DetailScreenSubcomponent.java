/*
 * Dagger subcomponent injecting members into an AboutFragment; dagger.android obtains its injector
 * through the nested factory's create(fragment).
 */
package app.di4;

import dagger.Subcomponent;
import app.about.AboutFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface DetailScreenSubcomponent extends AndroidInjector<AboutFragment> {
  @Subcomponent.Factory
  interface DetailScreenSubcomponentBuilder extends AndroidInjector.Factory<AboutFragment> {
  }
}
