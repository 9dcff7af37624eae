/*
 * Proceeds into the updateSuccess body with the stored interaction, String and join point. Its run
 * declares Throwable, so failures from the body propagate unchanged.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure25 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure25(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // The String in slot 1 is cast as it stands, so a null stored there reaches the body as
      // null.
      DIDLightBoxInteraction.updateSuccess_aroundBody24((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
