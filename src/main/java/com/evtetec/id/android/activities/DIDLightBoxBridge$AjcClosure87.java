/*
 * Proceeds into the emailVerificationComplete_aroundBody86 body with the stored bridge, String and
 * join point. Its run declares Throwable, so anything the body throws passes straight through.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxBridge$AjcClosure87 extends AroundClosure {
   public DIDLightBoxBridge$AjcClosure87(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Slots are read by position: 0 the bridge, 1 the String, 2 the join point. A wrong type in
      // any slot fails with ClassCastException.
      DIDLightBoxBridge.emailVerificationComplete_aroundBody86((DIDLightBoxBridge)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
