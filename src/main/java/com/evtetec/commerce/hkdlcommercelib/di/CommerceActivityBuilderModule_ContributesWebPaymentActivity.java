/*
 * Registers a factory for WebPaymentActivity in the class-keyed multibound map of AndroidInjector
 * factories. A DispatchingAndroidInjector finds it by the activity's runtime class and uses it to
 * create a subcomponent that injects that activity.
 */
package com.evtetec.commerce.hkdlcommercelib.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import com.evtetec.commerce.hkdlcommercelib.features.checkout.payment.webview.WebPaymentActivity;

@Module(subcomponents = CommerceActivityBuilderModule_ContributesWebPaymentActivity.WebPaymentActivitySubcomponent.class)
public abstract class CommerceActivityBuilderModule_ContributesWebPaymentActivity {
  private CommerceActivityBuilderModule_ContributesWebPaymentActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(WebPaymentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebPaymentActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface WebPaymentActivitySubcomponent extends AndroidInjector<WebPaymentActivity> {

    /**
     * Inherits create(instance) from AndroidInjector.Factory, binding the activity into the new
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebPaymentActivity> {
    }
  }
}
