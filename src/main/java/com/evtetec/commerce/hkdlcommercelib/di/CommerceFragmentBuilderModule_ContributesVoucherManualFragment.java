/*
 * Does the same as the voucher info module for VoucherManualFragment: its subcomponent factory
 * goes into the injector map under the VoucherManualFragment class key.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.voucher.manual.VoucherManualFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesVoucherManualFragment.VoucherManualFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesVoucherManualFragment {
  /**
   * Never instantiated; the class exists only to carry the module and binding annotations.
   */
  private CommerceFragmentBuilderModule_ContributesVoucherManualFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(VoucherManualFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherManualFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VoucherManualFragmentSubcomponent extends AndroidInjector<VoucherManualFragment> {
    /**
     * Dagger implements this factory, and the map entry above points at it, so injecting a
     * VoucherManualFragment goes through here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoucherManualFragment> {
    }
  }
}
