/*
 * Contributes a factory for BasePagerFragment to Dagger's multibound map of AndroidInjector
 * factories, keyed by class. A DispatchingAndroidInjector picks it by the fragment's class and
 * creates a subcomponent that fills its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.base.BasePagerFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesBasePagerFragment.BasePagerFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesBasePagerFragment {
  private CommerceFragmentBuilderModule_ContributesBasePagerFragment() {
  }

  /**
   * The lookup uses the instance's exact runtime class, so subclasses of BasePagerFragment are not
   * matched here.
   */
  @Binds
  @IntoMap
  @ClassKey(BasePagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BasePagerFragmentSubcomponent.Factory builder);

  /**
   * Only the fragment and the parent component's bindings are available, as no modules are
   * declared.
   */
  @Subcomponent
  public interface BasePagerFragmentSubcomponent extends AndroidInjector<BasePagerFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BasePagerFragment> {
    }
  }
}
