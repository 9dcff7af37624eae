/*
 * Proceeds into the handleRequest body with the stored interaction and join point. Its run
 * declares Throwable, so exceptions from the body propagate to the advice.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure7 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure7(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Only slots 0 and 1 are used, since handleRequest takes no arguments.
      DIDLightBoxInteraction.handleRequest_aroundBody6((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
