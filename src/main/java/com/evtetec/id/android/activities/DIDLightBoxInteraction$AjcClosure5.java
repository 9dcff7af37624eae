package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure5 extends a {
   public DIDLightBoxInteraction$AjcClosure5(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slot 1 goes through b_2.d rather than b_2.b before the body receives it.
      DIDLightBoxInteraction.onReceivedError_aroundBody4((DIDLightBoxInteraction)state[0], b_2.d(state[1]), (i.b.a.a)state[2]);
      return null;
   }
}
