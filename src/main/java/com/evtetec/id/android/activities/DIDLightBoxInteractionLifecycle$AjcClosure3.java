/*
 * Runs refreshCache_aroundBody2 for the aspect, with the lifecycle taken from state[0] and the
 * join point from state[1]. The passed args are ignored, and null is returned.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure3 extends AroundClosure {
   public DIDLightBoxInteractionLifecycle$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DIDLightBoxInteractionLifecycle.refreshCache_aroundBody2((DIDLightBoxInteractionLifecycle)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
