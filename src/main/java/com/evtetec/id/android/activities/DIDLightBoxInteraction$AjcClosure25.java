package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure25 extends a {
   public DIDLightBoxInteraction$AjcClosure25(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Declared throws Throwable, so any exception from the body propagates out of run unchanged.
      DIDLightBoxInteraction.updateSuccess_aroundBody24((DIDLightBoxInteraction)state[0], (String)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
