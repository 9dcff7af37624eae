/*
 * Adds MagicAccessCardWebActivity's injector factory to Dagger's class-keyed factory map. A
 * DispatchingAndroidInjector resolves it from the activity's runtime class and uses it to build a
 * subcomponent that injects that instance's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.card.MagicAccessCardWebActivity;

@Module(subcomponents = CommerceActivityBuilderModule_ContributesMagicAccessCardWebActivity.MagicAccessCardWebActivitySubcomponent.class)
public abstract class CommerceActivityBuilderModule_ContributesMagicAccessCardWebActivity {
  private CommerceActivityBuilderModule_ContributesMagicAccessCardWebActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(MagicAccessCardWebActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MagicAccessCardWebActivitySubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so it can supply only the activity instance and bindings
   * visible from its parent.
   */
  @Subcomponent
  public interface MagicAccessCardWebActivitySubcomponent extends AndroidInjector<MagicAccessCardWebActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MagicAccessCardWebActivity> {
    }
  }
}
