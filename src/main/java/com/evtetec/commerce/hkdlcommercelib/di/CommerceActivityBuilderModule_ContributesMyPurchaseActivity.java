/*
 * Contributes a subcomponent factory for MyPurchaseActivity to the class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector picks it by the activity's class and
 * creates a fresh subcomponent per instance to inject it.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.MyPurchaseActivity;

@Module(subcomponents = CommerceActivityBuilderModule_ContributesMyPurchaseActivity.MyPurchaseActivitySubcomponent.class)
public abstract class CommerceActivityBuilderModule_ContributesMyPurchaseActivity {
  private CommerceActivityBuilderModule_ContributesMyPurchaseActivity() {
  }

  /**
   * Lookup matches the exact runtime class, so only MyPurchaseActivity itself resolves to this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MyPurchaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPurchaseActivitySubcomponent.Factory builder);

  /**
   * Dependencies other than the activity come from the parent component, since no modules are
   * listed.
   */
  @Subcomponent
  public interface MyPurchaseActivitySubcomponent extends AndroidInjector<MyPurchaseActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPurchaseActivity> {
    }
  }
}
