/*
 * Lets around advice continue an emailVerificationComplete call by unpacking the stored bridge,
 * String and join point and passing them to the static body method.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxBridge$AjcClosure85 extends AroundClosure {
   public DIDLightBoxBridge$AjcClosure85(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      // The os argument is ignored, and the arguments come from the array given to the
      // constructor.
      Object[] state = this.state;
      DIDLightBoxBridge.emailVerificationComplete_aroundBody84((DIDLightBoxBridge)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
