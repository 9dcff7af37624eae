/*
 * Runs resetCache_aroundBody4 for the aspect, with the lifecycle taken from state[0] and the join
 * point from state[1]. The passed args are ignored, and null is returned.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure5 extends AroundClosure {
   public DIDLightBoxInteractionLifecycle$AjcClosure5(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DIDLightBoxInteractionLifecycle.resetCache_aroundBody4((DIDLightBoxInteractionLifecycle)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
