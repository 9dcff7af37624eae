/*
 * Lets around advice continue a reauthSuccess call, handing the stored interaction and join point,
 * the only two slots, to the static body.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure21 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure21(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The cast on slot 0 fails if the array was built for another class.
      DIDLightBoxInteraction.reauthSuccess_aroundBody20((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
