/*
 * Proceeds into the isLoadingPage body and returns its primitive boolean boxed, because run must
 * hand an Object back to the advice.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ around-closure that runs the original method body and boxes its result.
public class DIDLightBoxInteraction$AjcClosure47 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure47(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The interaction is read from slot 0 and the join point from slot 1.
      boolean loading = DIDLightBoxInteraction.isLoadingPage_aroundBody46((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      // Boxing gives the advice a Boolean. The caller must unbox it to get the primitive result
      // back.
      return Conversions.booleanObject(loading);
   }
}
