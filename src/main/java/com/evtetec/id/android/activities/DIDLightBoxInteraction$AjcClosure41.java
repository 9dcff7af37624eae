/*
 * Proceeds into handleNativeSynchronization through the aroundBody40 method. Unlike closure 39,
 * its run declares Throwable, so the body's exceptions reach the advice.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure41 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure41(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Slot 1 must hold the join point, and the cast fails otherwise.
      DIDLightBoxInteraction.handleNativeSynchronization_aroundBody40((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
