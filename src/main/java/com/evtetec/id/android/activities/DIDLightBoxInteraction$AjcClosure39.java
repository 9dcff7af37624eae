/*
 * Lets around advice continue a handleNativeSynchronization call through the aroundBody38 method,
 * using the interaction and join point stored in slots 0 and 1.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure39 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure39(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Null is handed back because the body returns nothing.
      DIDLightBoxInteraction.handleNativeSynchronization_aroundBody38((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
