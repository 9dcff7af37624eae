/*
 * Proceeds into the showLoader body and unboxes the flag kept in slot 1 first, because the body
 * takes a primitive boolean.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure13 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure13(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Conversions.booleanValue turns the boxed value in slot 1 back into a primitive. Slot 0 is
      // the interaction and slot 2 the join point.
      DIDLightBoxInteraction.showLoader_aroundBody12((DIDLightBoxInteraction)state[0], Conversions.booleanValue(state[1]), (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
