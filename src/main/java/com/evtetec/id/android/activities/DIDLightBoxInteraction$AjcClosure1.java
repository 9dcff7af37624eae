package com.evtetec.id.android.activities;

import i.b.b.a.a;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxInteraction$AjcClosure1 extends a {
   public DIDLightBoxInteraction$AjcClosure1(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      // A null in slot 1 passes the String cast; only a wrong non-null type throws here.
      DIDLightBoxInteraction.onPageStarted_aroundBody0((DIDLightBoxInteraction)state[0], (String)state[1], (i.b.a.a)state[2]);
      return null;
   }
}
