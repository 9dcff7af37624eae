package app.di4;

import com.evtetec.wdpro.park.activities.hybrid.ContactUsHybridActivity;

/**
 * ContactUsHybridActivity is the type argument for this interface and Builder alike, so keep them
 * in step.
 */
public interface ContactUsHybridActivitySubcomponent extends b30.b_2<ContactUsHybridActivity> {
  interface Builder extends b30.b_2.a_2<ContactUsHybridActivity>{
  }
}
