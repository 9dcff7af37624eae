package com.evtetec.id.android.localdata;

import android.content.Context;

import i.b.b.a.a;

public class DIDGuestDataInitializationStrategyFactory$AjcClosure1 extends a {

   public DIDGuestDataInitializationStrategyFactory$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) throws Throwable {
      // Reads the stored state, not the parameter. Slots follow the args array in
      // getInitializationStrategy: context, namespace, then joinPoint.
      Object[] processedState = this.state;
      return DIDGuestDataInitializationStrategyFactory.getInitializationStrategyBody((Context) processedState[0], (String) processedState[1], (i.b.a.a) processedState[2]);
   }

}
