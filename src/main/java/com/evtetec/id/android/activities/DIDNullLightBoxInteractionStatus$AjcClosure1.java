package com.evtetec.id.android.activities;

import i.b.b.a.a;
import i.b.b.a.b_2;

/**
 * Reads state in the order isLoadingPage packed it: status, then join point. The wrapped result is
 * always false.
 */
public class DIDNullLightBoxInteractionStatus$AjcClosure1 extends a {
   public DIDNullLightBoxInteractionStatus$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return b_2.a(DIDNullLightBoxInteractionStatus.isLoadingPage_aroundBody0((DIDNullLightBoxInteractionStatus)state[0], (i.b.a.a)state[1]));
   }
}
