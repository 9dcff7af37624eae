package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDLocalData$AjcClosure7 extends a {

   public DIDLocalData$AjcClosure7(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      // Slots follow the args array in getCallback: instance, then joinPoint.
      Object[] processedState = this.state;
      return DIDLocalData.getCallbackBody((DIDLocalData) processedState[0], (i.b.a.a) processedState[1]);
   }

}
