package app.di4;

import dagger.android.AndroidInjector;

import com.evtetec.wdpro.park.activities.AboutActivity;

/**
 * Injects the fields of a single AboutActivity. The nested factory creates one injector per
 * activity instance.
 */
public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
  interface AboutActivitySubcomponentBuilder extends AndroidInjector.Factory<AboutActivity> {
  }
}
