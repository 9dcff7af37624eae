/*
 * Lets around advice continue a bridgeReady call, passing the stored interaction and join point
 * from slots 0 and 1 to the static body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure9 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure9(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The cast on slot 0 requires a DIDLightBoxInteraction instance in the first slot.
      DIDLightBoxInteraction.bridgeReady_aroundBody8((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
