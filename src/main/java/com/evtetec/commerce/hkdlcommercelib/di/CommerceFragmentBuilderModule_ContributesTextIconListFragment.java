/*
 * Contributes a subcomponent factory for TextIconListFragment to the class-keyed map of
 * AndroidInjector factories. A DispatchingAndroidInjector looks it up by the fragment's class and
 * builds a subcomponent that fills the fragment's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.view.textIconList.TextIconListFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesTextIconListFragment.TextIconListFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesTextIconListFragment {
  private CommerceFragmentBuilderModule_ContributesTextIconListFragment() {
  }

  /**
   * Only the exact runtime class matches, so a subclass of TextIconListFragment needs its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(TextIconListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextIconListFragmentSubcomponent.Factory builder);

  /**
   * Provides only the fragment plus the parent's bindings, as no modules are listed.
   */
  @Subcomponent
  public interface TextIconListFragmentSubcomponent extends AndroidInjector<TextIconListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TextIconListFragment> {
    }
  }
}
