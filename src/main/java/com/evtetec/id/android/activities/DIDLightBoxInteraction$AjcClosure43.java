/*
 * Proceeds into prepareToDisplayNextPage through the aroundBody42 method with the stored
 * interaction and join point. run declares Throwable for the body's failures.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure43 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure43(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // No method arguments are stored, only the target and join point.
      DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody42((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
