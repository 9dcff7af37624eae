/*
 * Lets Dagger inject a BaseCameraActivity: the module installs a subcomponent for that activity
 * and adds the subcomponent's factory to the multibound map of injector factories, keyed by the
 * activity class, where an Android injector finds it at injection time.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.camera.BaseCameraActivity;

@Module(subcomponents = ReservationActivityBuilderModule_ContributesBaseCameraActivity.BaseCameraActivitySubcomponent.class)
public abstract class ReservationActivityBuilderModule_ContributesBaseCameraActivity {
  private ReservationActivityBuilderModule_ContributesBaseCameraActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BaseCameraActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseCameraActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BaseCameraActivitySubcomponent extends AndroidInjector<BaseCameraActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseCameraActivity> {
    }
  }
}
