/*
 * Puts a subcomponent factory for BaseNavHostActivity into Dagger's class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector looks the factory up by the instance's
 * class and builds one subcomponent per injected activity.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.base.BaseNavHostActivity;

@Module(subcomponents = CommerceActivityBuilderModule_ContributesBaseNavHostActivity.BaseNavHostActivitySubcomponent.class)
public abstract class CommerceActivityBuilderModule_ContributesBaseNavHostActivity {
  private CommerceActivityBuilderModule_ContributesBaseNavHostActivity() {
  }

  /**
   * The key is the exact class, so a subclass of BaseNavHostActivity is not matched by this entry
   * and needs its own.
   */
  @Binds
  @IntoMap
  @ClassKey(BaseNavHostActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseNavHostActivitySubcomponent.Factory builder);

  /**
   * Lists no modules, so beyond the activity bound by create, dependencies come from the parent
   * component.
   */
  @Subcomponent
  public interface BaseNavHostActivitySubcomponent extends AndroidInjector<BaseNavHostActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseNavHostActivity> {
    }
  }
}
