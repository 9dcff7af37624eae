/*
 * Dagger subcomponent injecting members into an ActionSheetFragment; the nested factory's
 * create(fragment) returns the injector for that instance.
 */
package app.di4;

import dagger.Subcomponent;
import app.about.ActionSheetFragment;

import dagger.android.AndroidInjector;

@Subcomponent
public interface ScreenDetailsSubcomponent extends AndroidInjector<ActionSheetFragment> {
  @Subcomponent.Factory
  interface ScreenDetailsSubcomponentBuilder extends AndroidInjector.Factory<ActionSheetFragment> {
  }
}
