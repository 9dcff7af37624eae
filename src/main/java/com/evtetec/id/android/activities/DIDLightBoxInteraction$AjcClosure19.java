package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure19 extends a {
   public DIDLightBoxInteraction$AjcClosure19(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Same two-slot layout as the other closures without arguments; run always returns null.
      DIDLightBoxInteraction.loginSuccess_aroundBody18((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      return null;
   }
}
