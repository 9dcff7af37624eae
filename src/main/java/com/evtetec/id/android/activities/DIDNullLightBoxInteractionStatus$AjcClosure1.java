/*
 * Runs isLoadingPage_aroundBody0 with the status and join point from state. It boxes the boolean
 * result through Conversions.booleanObject, because run must return an Object, and isLoadingPage
 * unboxes it again.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDNullLightBoxInteractionStatus$AjcClosure1 extends AroundClosure {
   public DIDNullLightBoxInteractionStatus$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return Conversions.booleanObject(DIDNullLightBoxInteractionStatus.isLoadingPage_aroundBody0((DIDNullLightBoxInteractionStatus)state[0], (org.aspectj.lang.JoinPoint)state[1]));
   }
}
