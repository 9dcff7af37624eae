/*
 * Contributes GenericPopUpDialogFragment's injector factory to Dagger's class-keyed factory map. A
 * DispatchingAndroidInjector finds it from the dialog fragment's runtime class and builds a
 * subcomponent for each instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesGenericPopUpDialogFragment.GenericPopUpDialogFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesGenericPopUpDialogFragment {
  private CommerceFragmentBuilderModule_ContributesGenericPopUpDialogFragment() {
  }

  /**
   * The exact class is the key, so a subclass of GenericPopUpDialogFragment would need a separate
   * entry to be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(GenericPopUpDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GenericPopUpDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GenericPopUpDialogFragmentSubcomponent extends AndroidInjector<GenericPopUpDialogFragment> {

    /**
     * create(instance), inherited from AndroidInjector.Factory, binds the dialog fragment into the
     * subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GenericPopUpDialogFragment> {
    }
  }
}
