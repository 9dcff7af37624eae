package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure35 extends a {
   public DIDLightBoxInteraction$AjcClosure35(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Three slots: the target, the string argument, then the final value forwarded to the body
      // unchanged.
      DIDLightBoxInteraction.emailVerificationComplete_aroundBody34((DIDLightBoxInteraction)state[0], (String)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
