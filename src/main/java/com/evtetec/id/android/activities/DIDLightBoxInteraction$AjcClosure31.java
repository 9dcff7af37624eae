/*
 * Proceeds into the optInSuccess body with the stored interaction, String and join point. Its run
 * declares Throwable, so exceptions from the body pass through unchanged.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure31 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure31(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Slot order is fixed: the interaction, then the String, then the join point. Reordering
      // breaks the casts.
      DIDLightBoxInteraction.optInSuccess_aroundBody30((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
