/*
 * Lets around advice continue this class's emailVerificationComplete call, unpacking the
 * interaction, String argument and join point for the aroundBody34 method.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure35 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure35(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The join point in slot 2 is passed through untouched for the body's use.
      DIDLightBoxInteraction.emailVerificationComplete_aroundBody34((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
