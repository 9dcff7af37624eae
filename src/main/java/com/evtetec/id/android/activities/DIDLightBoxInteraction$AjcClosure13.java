package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure13 extends a {
   public DIDLightBoxInteraction$AjcClosure13(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slot 1 goes through b_2.b before the call, unlike the cast slots around it.
      DIDLightBoxInteraction.showLoader_aroundBody12((DIDLightBoxInteraction)state[0], b_2.b(state[1]), (i.b.a.a)state[2]);
      return null;
   }
}
