package app.di4;

import com.evtetec.wdpro.park.activities.hybrid.ContactUsHybridActivity;

/**
 * ContactUsHybridActivity is the type argument for this interface and Builder alike, so keep them
 * in step.
 */
public interface ContactUsHybridActivitySubcomponent extends dagger.android.AndroidInjector<ContactUsHybridActivity> {
  interface Builder extends dagger.android.AndroidInjector.Factory<ContactUsHybridActivity>{
  }
}
