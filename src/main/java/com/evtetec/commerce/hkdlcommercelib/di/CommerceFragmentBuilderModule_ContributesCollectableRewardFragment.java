/*
 * Registers a factory for CollectableRewardFragment in the class-keyed map of AndroidInjector
 * factories. A DispatchingAndroidInjector finds it from the fragment's runtime class and creates a
 * subcomponent per instance to inject that fragment's members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.view.collectable.CollectableRewardFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesCollectableRewardFragment.CollectableRewardFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesCollectableRewardFragment {
  private CommerceFragmentBuilderModule_ContributesCollectableRewardFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(CollectableRewardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CollectableRewardFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CollectableRewardFragmentSubcomponent extends AndroidInjector<CollectableRewardFragment> {
    /**
     * create(instance) is inherited and binds the fragment into the new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectableRewardFragment> {
    }
  }
}
