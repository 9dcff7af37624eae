/*
 * Adds ProductInformationSummaryFragment's injector factory to Dagger's class-keyed factory map. A
 * DispatchingAndroidInjector resolves it from the fragment's runtime class and creates a
 * subcomponent for each instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.ProductInformationSummaryFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesProductInformationSummaryFragment.ProductInformationSummaryFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesProductInformationSummaryFragment {
  private CommerceFragmentBuilderModule_ContributesProductInformationSummaryFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ProductInformationSummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductInformationSummaryFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so apart from the fragment itself every dependency comes from the parent
   * component.
   */
  @Subcomponent
  public interface ProductInformationSummaryFragmentSubcomponent extends AndroidInjector<ProductInformationSummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductInformationSummaryFragment> {
    }
  }
}
