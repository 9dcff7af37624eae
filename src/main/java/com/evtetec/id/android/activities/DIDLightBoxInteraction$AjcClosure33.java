/*
 * Proceeds into handleOpenUrl, which takes two String arguments. They sit in slots 1 and 2, with
 * the join point last in slot 3.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure33 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure33(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Both Strings share a type, so mixing up slots 1 and 2 would compile yet pass the arguments
      // swapped.
      DIDLightBoxInteraction.handleOpenUrl_aroundBody32((DIDLightBoxInteraction)state[0], (String)state[1], (String)state[2], (org.aspectj.lang.JoinPoint)state[3]);
      return null;
   }
}
