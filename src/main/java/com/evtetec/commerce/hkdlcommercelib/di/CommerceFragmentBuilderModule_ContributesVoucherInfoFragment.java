/*
 * Registers VoucherInfoFragment with dagger.android: the @Binds method puts this subcomponent's
 * factory into a map keyed by the fragment class, and the injector looks that map up to inject the
 * fragment.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.voucher.voucherinfo.VoucherInfoFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesVoucherInfoFragment.VoucherInfoFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesVoucherInfoFragment {
  /**
   * Private, so the module is never instantiated; Dagger reads only its annotations and abstract
   * method.
   */
  private CommerceFragmentBuilderModule_ContributesVoucherInfoFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(VoucherInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VoucherInfoFragmentSubcomponent extends AndroidInjector<VoucherInfoFragment> {
    /**
     * Dagger generates the implementation; its create(fragment) builds the subcomponent that
     * injects that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoucherInfoFragment> {
    }
  }
}
