/*
 * Lets around advice continue a createSuccess call, handing the stored interaction and join point
 * from slots 0 and 1 to the static body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure23 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure23(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Null goes back to the advice since the body returns nothing.
      DIDLightBoxInteraction.createSuccess_aroundBody22((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
