package app.di4;

import app.about.AboutFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the fields of a single AboutFragment. The nested factory creates one injector per
 * fragment instance.
 */
public interface DetailScreenSubcomponent extends AndroidInjector<AboutFragment> {
  interface DetailScreenSubcomponentBuilder extends AndroidInjector.Factory<AboutFragment> {
  }
}
