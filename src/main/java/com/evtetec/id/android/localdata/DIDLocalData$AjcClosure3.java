package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDLocalData$AjcClosure3 extends a {

   public DIDLocalData$AjcClosure3(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      // Slots follow the constructor's args: new instance, JSON text, then joinPoint.
      Object[] processedState = this.state;
      DIDLocalData.initBody((DIDLocalData) processedState[0], (String) processedState[1], (i.b.a.a) processedState[2]);
      return null;
   }

}
