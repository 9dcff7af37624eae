/*
 * Proceeds into the onReceivedError body and unboxes the integer code kept in slot 1 first,
 * because the body takes a primitive int.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure5 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure5(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Conversions.intValue turns the boxed number in slot 1 back into an int. Slot 0 is the
      // interaction and slot 2 the join point.
      DIDLightBoxInteraction.onReceivedError_aroundBody4((DIDLightBoxInteraction)state[0], Conversions.intValue(state[1]), (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
