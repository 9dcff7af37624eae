/*
 * Lets around advice continue an onPageFinished call by passing the interaction, String argument
 * and join point from slots 0 to 2 to the static body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure3 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure3(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The os parameter goes unused, and every value comes from the constructor's array.
      DIDLightBoxInteraction.onPageFinished_aroundBody2((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
