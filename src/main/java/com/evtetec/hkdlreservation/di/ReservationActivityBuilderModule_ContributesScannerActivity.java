/*
 * Gives ScannerActivity its injector: the module installs a subcomponent for it and binds the
 * subcomponent factory into the class-keyed map of AndroidInjector factories consulted when the
 * activity is injected.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.view.scanner.ScannerActivity;

@Module(subcomponents = ReservationActivityBuilderModule_ContributesScannerActivity.ScannerActivitySubcomponent.class)
public abstract class ReservationActivityBuilderModule_ContributesScannerActivity {
  private ReservationActivityBuilderModule_ContributesScannerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ScannerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScannerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ScannerActivitySubcomponent extends AndroidInjector<ScannerActivity> {

    /**
     * Creating the subcomponent takes the ScannerActivity instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScannerActivity> {
    }
  }
}
