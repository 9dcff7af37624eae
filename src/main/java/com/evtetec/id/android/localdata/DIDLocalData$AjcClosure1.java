package com.evtetec.id.android.localdata;

import i.b.b.a.a;

public class DIDLocalData$AjcClosure1 extends a {

   public DIDLocalData$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      // Slots follow the args array in getDataWithKeys: keys array, then joinPoint.
      Object[] processedState = this.state;
      return DIDLocalData.getDataWithKeysBody((String[]) processedState[0], (i.b.a.a) processedState[1]);
   }

}
