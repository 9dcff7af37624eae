/*
 * Registers TextInstructionFragment's injector factory in Dagger's multibound map of
 * AndroidInjector factories, keyed by class. A DispatchingAndroidInjector finds it from the
 * fragment's runtime class and creates one subcomponent per instance to inject that fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.TextInstructionFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesTextInstructionFragment.TextInstructionFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesTextInstructionFragment {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private CommerceFragmentBuilderModule_ContributesTextInstructionFragment() {
  }

  /**
   * Keyed by the exact class; subclasses of TextInstructionFragment are not covered and need
   * separate entries.
   */
  @Binds
  @IntoMap
  @ClassKey(TextInstructionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextInstructionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TextInstructionFragmentSubcomponent extends AndroidInjector<TextInstructionFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TextInstructionFragment> {
    }
  }
}
