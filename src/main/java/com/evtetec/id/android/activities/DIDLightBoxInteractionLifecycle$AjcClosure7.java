/*
 * Runs getLightBoxSynchronization_aroundBody6 with the lifecycle and join point held in state. It
 * hands back the resulting DIDLightBoxSynchronization, which the entry point casts from Object.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure7 extends AroundClosure {
   public DIDLightBoxInteractionLifecycle$AjcClosure7(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDLightBoxInteractionLifecycle.getLightBoxSynchronization_aroundBody6((DIDLightBoxInteractionLifecycle)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
