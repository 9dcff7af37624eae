/*
 * Registers a factory for CollectableActivity in Dagger's multibound map of AndroidInjector
 * factories, keyed by class. At injection time a DispatchingAndroidInjector finds it and creates a
 * subcomponent that fills the activity's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableActivity;

@Module(subcomponents = CommerceActivityBuilderModule_ContributesCollectableActivity.CollectableActivitySubcomponent.class)
public abstract class CommerceActivityBuilderModule_ContributesCollectableActivity {
  private CommerceActivityBuilderModule_ContributesCollectableActivity() {
  }

  /**
   * Keyed by the exact class: the lookup uses the instance's runtime class, so subclasses are not
   * covered.
   */
  @Binds
  @IntoMap
  @ClassKey(CollectableActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CollectableActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CollectableActivitySubcomponent extends AndroidInjector<CollectableActivity> {

    /**
     * Inherits create(instance), which binds the activity itself into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectableActivity> {
    }
  }
}
