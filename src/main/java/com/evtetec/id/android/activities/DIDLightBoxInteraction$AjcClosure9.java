package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure9 extends a {
   public DIDLightBoxInteraction$AjcClosure9(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The target comes from slot 0 and the forwarded value from slot 1; run then returns null.
      DIDLightBoxInteraction.bridgeReady_aroundBody8((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      return null;
   }
}
