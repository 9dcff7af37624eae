/*
 * Places a factory for ProductDetailFragment in Dagger's multibound map of AndroidInjector
 * factories, keyed by class. A DispatchingAndroidInjector finds it by the fragment's class and
 * builds one subcomponent per instance to inject it.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.productdetail.ProductDetailFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesProductDetailFragment.ProductDetailFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesProductDetailFragment {
  private CommerceFragmentBuilderModule_ContributesProductDetailFragment() {
  }

  /**
   * Keyed by the exact runtime class, so subclasses of ProductDetailFragment are not matched here.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProductDetailFragmentSubcomponent extends AndroidInjector<ProductDetailFragment> {
    /**
     * Inherits create(instance), which binds the fragment into the subcomponent it returns.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailFragment> {
    }
  }
}
