package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure11 extends a {
   public DIDLightBoxInteraction$AjcClosure11(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Only two slots are read: the target, then the last value passed straight to the body.
      DIDLightBoxInteraction.handleLogout_aroundBody10((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      return null;
   }
}
