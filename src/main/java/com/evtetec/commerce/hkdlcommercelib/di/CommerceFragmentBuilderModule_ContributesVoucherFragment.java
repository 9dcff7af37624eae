/*
 * Adds VoucherFragment's subcomponent factory to the class-keyed map that a
 * DispatchingAndroidInjector reads. The injector finds it from the fragment's runtime class and
 * creates a subcomponent that fills the fragment's @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.voucher.VoucherFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesVoucherFragment.VoucherFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesVoucherFragment {
  private CommerceFragmentBuilderModule_ContributesVoucherFragment() {
  }

  /**
   * The exact class is the key, so a subclass of VoucherFragment gets no injection from this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(VoucherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VoucherFragmentSubcomponent extends AndroidInjector<VoucherFragment> {
    /**
     * create(instance), inherited from AndroidInjector.Factory, binds the fragment into the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoucherFragment> {
    }
  }
}
