package com.evtetec.id.android.localdata;

import i.b.b.a.a;
import i.b.b.a.b_2;

public class DIDLocalData$AjcClosure5 extends a {

   public DIDLocalData$AjcClosure5(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      // Slots follow the args array in hasCallback: instance, then joinPoint.
      Object[] processedState = this.state;
      return b_2.a(DIDLocalData.hasCallbackBody((DIDLocalData) processedState[0], (i.b.a.a) processedState[1]));
   }

}
