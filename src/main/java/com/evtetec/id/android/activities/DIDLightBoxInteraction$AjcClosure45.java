/*
 * Proceeds into prepareToDisplayNextPage through the aroundBody44 method, using the same two slots
 * as closure 43 and also passing on any Throwable.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure45 extends AroundClosure {
   public DIDLightBoxInteraction$AjcClosure45(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // The result is discarded and null is returned, since the body has none.
      DIDLightBoxInteraction.prepareToDisplayNextPage_aroundBody44((DIDLightBoxInteraction)state[0], (org.aspectj.lang.JoinPoint)state[1]);
      return null;
   }
}
