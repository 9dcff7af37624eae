/*
 * Adapts DIDLightBoxInteractionLifecycle.initializeCache for the aspect. run ignores its argument
 * and passes the lifecycle, Context and join point saved in state, in that order, to
 * initializeCache_aroundBody0.
 */
package com.evtetec.id.android.activities;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteractionLifecycle$AjcClosure1 extends AroundClosure {
   public DIDLightBoxInteractionLifecycle$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) throws Throwable {
      Object[] state = this.state;
      DIDLightBoxInteractionLifecycle.initializeCache_aroundBody0((DIDLightBoxInteractionLifecycle)state[0], (Context)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
