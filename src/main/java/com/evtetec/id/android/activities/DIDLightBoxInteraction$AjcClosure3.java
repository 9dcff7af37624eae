package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure3 extends a {
   public DIDLightBoxInteraction$AjcClosure3(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // Slot 1 carries the string argument; a null there reaches the body unchanged.
      DIDLightBoxInteraction.onPageFinished_aroundBody2((DIDLightBoxInteraction)state[0], (String)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
