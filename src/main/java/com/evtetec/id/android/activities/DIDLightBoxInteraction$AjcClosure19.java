/*
 * Lets around advice continue a loginSuccess call by passing the stored interaction and join point
 * to the static body, which takes no other arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure19 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure19(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Null is returned because loginSuccess has no result.
      DIDLightBoxInteraction.loginSuccess_aroundBody18((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
