/*
 * Continues a handleLogout call for around advice. The array holds only the interaction and the
 * join point, since the method takes no arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure11 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure11(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      // Slot 1 is the join point here, not an argument.
      Object[] state = this.state;
      DIDLightBoxInteraction.handleLogout_aroundBody10((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
