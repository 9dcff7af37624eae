/*
 * Registers injection for WebViewActivity: a subcomponent is installed for the activity and its
 * factory is bound, keyed by WebViewActivity.class, into the map of AndroidInjector factories used
 * to inject it.
 */
package com.evtetec.hkdlreservation.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.hkdlreservation.view.web.WebViewActivity;

@Module(subcomponents = ReservationActivityBuilderModule_ContributesWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ReservationActivityBuilderModule_ContributesWebViewActivity {
  /**
   * The private constructor keeps the module from being subclassed elsewhere.
   */
  private ReservationActivityBuilderModule_ContributesWebViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {
    }
  }
}
