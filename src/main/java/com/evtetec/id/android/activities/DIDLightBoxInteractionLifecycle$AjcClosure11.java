/*
 * Lets the aspect run the body of getInstance. state holds only the join point, because
 * getInstance is static and has no receiver.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure11 extends AroundClosure {
   public DIDLightBoxInteractionLifecycle$AjcClosure11(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      return DIDLightBoxInteractionLifecycle.getInstance_aroundBody10((org.aspectj.lang.JoinPoint)this.state[0]);
   }
}
