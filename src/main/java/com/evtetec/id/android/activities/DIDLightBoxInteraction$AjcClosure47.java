package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

// AspectJ around-closure that runs the original method body and boxes its result.
public class DIDLightBoxInteraction$AjcClosure47 extends a {
   public DIDLightBoxInteraction$AjcClosure47(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      boolean loading = DIDLightBoxInteraction.isLoadingPage_aroundBody46((DIDLightBoxInteraction)state[0], (i.b.a.a)state[1]);
      // Unlike the void closures, this result carries the body's boolean, passed through b_2.a.
      return b_2.a(loading);
   }
}
