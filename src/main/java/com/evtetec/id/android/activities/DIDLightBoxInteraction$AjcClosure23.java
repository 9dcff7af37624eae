package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure23 extends a {
   public DIDLightBoxInteraction$AjcClosure23(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slot 0 must hold the interaction instance, or the cast fails before the body runs.
      DIDLightBoxInteraction.createSuccess_aroundBody22((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      return null;
   }
}
