package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure27 extends a {
   public DIDLightBoxInteraction$AjcClosure27(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // The string argument sits in slot 1; the final slot is forwarded to the body as is.
      DIDLightBoxInteraction.externalLogin_aroundBody26((DIDLightBoxInteraction)state[0], (String)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
