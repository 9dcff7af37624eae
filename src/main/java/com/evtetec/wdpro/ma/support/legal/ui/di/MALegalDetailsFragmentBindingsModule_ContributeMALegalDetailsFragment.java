/*
 * Binds the Factory of a nested AndroidInjector subcomponent as an AndroidInjector.Factory; the
 * private constructor keeps this abstract holder from being subclassed elsewhere or instantiated.
 */
package com.evtetec.wdpro.ma.support.legal.ui.di;

import dagger.android.AndroidInjector;

public abstract class MALegalDetailsFragmentBindingsModule_ContributeMALegalDetailsFragment {
  private MALegalDetailsFragmentBindingsModule_ContributeMALegalDetailsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MALegalDetailsFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types let inject and create accept any Object instance.
   */
  public interface MALegalDetailsFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
