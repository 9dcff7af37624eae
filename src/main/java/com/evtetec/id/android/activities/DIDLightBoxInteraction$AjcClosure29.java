/*
 * Proceeds into the sendMetrics body with the stored interaction, String and join point. run
 * declares Throwable, so the body's exceptions reach the advice.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure29 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure29(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Any non-String object in slot 1 fails the cast before the body runs.
      DIDLightBoxInteraction.sendMetrics_aroundBody28((DIDLightBoxInteraction)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
