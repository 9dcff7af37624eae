/*
 * Adds a factory for CollectableDetailFragment to the multibound map of AndroidInjector factories,
 * keyed by class. A DispatchingAndroidInjector resolves it from the fragment's runtime class and
 * creates one subcomponent per instance to inject it.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.collectable.CollectableDetailFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesCollectableDetailFragment.CollectableDetailFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesCollectableDetailFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private CommerceFragmentBuilderModule_ContributesCollectableDetailFragment() {
  }

  /**
   * Only the exact class matches this key; a subclass would go uninjected without an entry of its
   * own.
   */
  @Binds
  @IntoMap
  @ClassKey(CollectableDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CollectableDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CollectableDetailFragmentSubcomponent extends AndroidInjector<CollectableDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CollectableDetailFragment> {
    }
  }
}
