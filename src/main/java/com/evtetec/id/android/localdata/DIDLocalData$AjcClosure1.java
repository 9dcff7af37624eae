/*
 * Around closure for getDataWithKeys. It hands the stored key array and join point to
 * getDataWithKeysBody and returns the instance it builds.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$AjcClosure1 extends AroundClosure {

   public DIDLocalData$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      return DIDLocalData.getDataWithKeysBody((String[]) processedState[0], (org.aspectj.lang.JoinPoint) processedState[1]);
   }

}
