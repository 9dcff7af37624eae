package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDLocalData$AjcClosure15 extends a {

   public DIDLocalData$AjcClosure15(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      // Slots follow the args array in formatResponse: instance, then joinPoint.
      Object[] processedState = this.state;
      return DIDLocalData.formatResponseBody((DIDLocalData) processedState[0], (i.b.a.a) processedState[1]);
   }

}
