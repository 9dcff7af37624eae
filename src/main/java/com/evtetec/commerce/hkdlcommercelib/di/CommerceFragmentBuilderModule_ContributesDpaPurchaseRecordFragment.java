/*
 * Places DPAPurchaseRecordFragment's injector factory in Dagger's multibound map, keyed by class.
 * A DispatchingAndroidInjector resolves it from the fragment's runtime class and builds one
 * subcomponent per injected instance to fill its @Inject members.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.mypurchase.record.DPAPurchaseRecordFragment;

@Module(subcomponents = CommerceFragmentBuilderModule_ContributesDpaPurchaseRecordFragment.DPAPurchaseRecordFragmentSubcomponent.class)
public abstract class CommerceFragmentBuilderModule_ContributesDpaPurchaseRecordFragment {
  private CommerceFragmentBuilderModule_ContributesDpaPurchaseRecordFragment() {
  }

  /**
   * Matching uses the exact class, so a subclass of DPAPurchaseRecordFragment needs its own key to
   * be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(DPAPurchaseRecordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DPAPurchaseRecordFragmentSubcomponent.Factory builder);

  /**
   * No modules are declared here, so dependencies other than the fragment come from the parent
   * component.
   */
  @Subcomponent
  public interface DPAPurchaseRecordFragmentSubcomponent extends AndroidInjector<DPAPurchaseRecordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DPAPurchaseRecordFragment> {
    }
  }
}
