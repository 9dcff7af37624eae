/*
 * Places OnePlatformActivity's injector factory in Dagger's map of AndroidInjector factories,
 * keyed by class. A DispatchingAndroidInjector looks it up from the activity's class and builds
 * one subcomponent per instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.oneplatform.OnePlatformActivity;

@Module(subcomponents = CommerceActivityBuilderModule_ContributesOnePlatformActivity.OnePlatformActivitySubcomponent.class)
public abstract class CommerceActivityBuilderModule_ContributesOnePlatformActivity {
  /**
   * The module only declares bindings, so the private constructor keeps it from being
   * instantiated.
   */
  private CommerceActivityBuilderModule_ContributesOnePlatformActivity() {
  }

  /**
   * Keyed by the exact class; a subclass would need its own entry to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(OnePlatformActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnePlatformActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OnePlatformActivitySubcomponent extends AndroidInjector<OnePlatformActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnePlatformActivity> {
    }
  }
}
