/*
 * Proceeds into the close body for around advice, passing the stored interaction and join point.
 * close takes no other arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure17 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure17(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slot 0 is cast to DIDLightBoxInteraction, so the array must hold that instance first.
      DIDLightBoxInteraction.close_aroundBody16((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
