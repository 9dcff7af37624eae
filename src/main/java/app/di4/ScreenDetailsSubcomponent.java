package app.di4;

import app.about.ActionSheetFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the fields of a single ActionSheetFragment. The nested factory creates one injector per
 * fragment instance.
 */
public interface ScreenDetailsSubcomponent extends AndroidInjector<ActionSheetFragment> {
  interface ScreenDetailsSubcomponentBuilder extends AndroidInjector.Factory<ActionSheetFragment> {
  }
}
