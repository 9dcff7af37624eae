/*
 * Proceeds into setCloseBehavior with two boolean flags. Both are kept boxed in the array and are
 * unboxed in order before the call.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure15 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure15(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slots 1 and 2 must keep the order of the method's two flags. Both are boolean, so swapping
      // them would compile and silently swap their meaning.
      DIDLightBoxInteraction.setCloseBehavior_aroundBody14((DIDLightBoxInteraction)state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (org.aspectj.lang.JoinPoint)state[3]);
      return null;
   }
}
