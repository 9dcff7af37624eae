/*
 * Lets around advice continue an externalLogin call by unpacking the interaction, the String
 * argument and the join point, in that order, for the static body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure27 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure27(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slot 2 holds the join point, which comes last, after the method's own argument.
      DIDLightBoxInteraction.externalLogin_aroundBody26((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
