/*
 * Runs getLightBoxInteractionStatus_aroundBody8 with the lifecycle and join point held in state.
 * It returns the status as an Object, which the entry point casts back.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure9 extends AroundClosure {
   public DIDLightBoxInteractionLifecycle$AjcClosure9(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDLightBoxInteractionLifecycle.getLightBoxInteractionStatus_aroundBody8((DIDLightBoxInteractionLifecycle)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
