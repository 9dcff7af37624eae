package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure31 extends a {
   public DIDLightBoxInteraction$AjcClosure31(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) throws Throwable {
      Object[] state = this.state;
      // Any throwable from the body escapes run; the result is always null when it returns.
      DIDLightBoxInteraction.optInSuccess_aroundBody30((DIDLightBoxInteraction)state[0], (String)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
