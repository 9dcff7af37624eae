/*
 * Dagger subcomponent that injects a ContactUsHybridActivity; its nested Factory receives the
 * instance, and every other binding comes from the parent component.
 */
package app.di4;

import dagger.Subcomponent;
import com.evtetec.wdpro.park.activities.hybrid.ContactUsHybridActivity;

@Subcomponent
public interface ContactUsHybridActivitySubcomponent extends dagger.android.AndroidInjector<ContactUsHybridActivity> {
  @Subcomponent.Factory
  interface Builder extends dagger.android.AndroidInjector.Factory<ContactUsHybridActivity>{
  }
}
