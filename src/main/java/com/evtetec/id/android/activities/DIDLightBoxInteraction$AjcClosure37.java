/*
 * Lets around advice continue a handleSocialSynchronization call, passing the stored interaction
 * and join point to the static body, which takes nothing else.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure37 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure37(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Only two slots are read, so any extra entries in the array are ignored.
      DIDLightBoxInteraction.handleSocialSynchronization_aroundBody36((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
