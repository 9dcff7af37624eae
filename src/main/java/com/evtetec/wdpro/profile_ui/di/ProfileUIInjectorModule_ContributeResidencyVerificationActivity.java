/*
 * Routes injection of ResidencyVerificationActivity through a subcomponent built for it, whose
 * factory joins the map of injector factories keyed by class.
 */
package com.evtetec.wdpro.profile_ui.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.wdpro.profile_ui.ui.activities.ResidencyVerificationActivity;

/**
 * Binds the injector factory of the residency verification activity subcomponent.
 */
@Module(subcomponents = ProfileUIInjectorModule_ContributeResidencyVerificationActivity.ResidencyVerificationActivitySubcomponent.class)
public abstract class ProfileUIInjectorModule_ContributeResidencyVerificationActivity {
  private ProfileUIInjectorModule_ContributeResidencyVerificationActivity() {}

  /**
   * The map entry is found by the activity's exact runtime class; Dagger refuses a second binding
   * under the same key when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(ResidencyVerificationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResidencyVerificationActivitySubcomponent.Factory builder);

  /**
   * Its inject method fills the members of one activity.
   */
  @Subcomponent
  public interface ResidencyVerificationActivitySubcomponent extends AndroidInjector<ResidencyVerificationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResidencyVerificationActivity> {
    }
  }
}
