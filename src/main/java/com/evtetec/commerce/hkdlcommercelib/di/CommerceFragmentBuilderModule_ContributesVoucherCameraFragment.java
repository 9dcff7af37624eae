/*
 * Puts a factory for VoucherCameraFragment into Dagger's class-keyed map of AndroidInjector
 * factories. A DispatchingAndroidInjector resolves it by the fragment's class and builds a fresh
 * subcomponent per instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.voucher.camera.VoucherCameraFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesVoucherCameraFragment.VoucherCameraFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesVoucherCameraFragment {
  private CommerceFragmentBuilderModule_ContributesVoucherCameraFragment() {
  }

  /**
   * Matching uses the exact runtime class, so only VoucherCameraFragment itself resolves to this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(VoucherCameraFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VoucherCameraFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so dependencies other than the fragment come from the parent component.
   */
  @Subcomponent
  public interface VoucherCameraFragmentSubcomponent extends AndroidInjector<VoucherCameraFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VoucherCameraFragment> {
    }
  }
}
