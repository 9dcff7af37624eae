/*
 * Lets around advice proceed into the onPageStarted body, reading the interaction, the String
 * argument and the join point from slots 0 to 2.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure1 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure1(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      DIDLightBoxInteraction.onPageStarted_aroundBody0((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      // The body has no result, so the advice gets null back.
      return null;
   }
}
