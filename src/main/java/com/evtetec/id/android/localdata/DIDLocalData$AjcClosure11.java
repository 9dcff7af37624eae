package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDLocalData$AjcClosure11 extends a {

   public DIDLocalData$AjcClosure11(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      // Slots follow the args array in getData: instance, then joinPoint.
      Object[] processedState = this.state;
      return DIDLocalData.getDataBody((DIDLocalData) processedState[0], (i.b.a.a) processedState[1]);
   }

}
