/*
 * Declares the Dagger binding that gives WebLoginActivity its own injector subcomponent, built
 * through the nested Factory.
 */
package com.evtetec.hkdlprofile.di;

import dagger.android.AndroidInjector;

import com.evtetec.hkdlprofile.weblogin.WebLoginActivity;

public abstract class ProfileActivityBuilderModule_ContributesWebLoginActivity {
  /**
   * Never instantiated; Dagger reads it only for its bindings.
   */
  private ProfileActivityBuilderModule_ContributesWebLoginActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebLoginActivitySubcomponent.Factory builder);

  public interface WebLoginActivitySubcomponent extends AndroidInjector<WebLoginActivity> {
    interface Factory extends AndroidInjector.Factory<WebLoginActivity> {}
  }
}
