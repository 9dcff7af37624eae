/*
 * Around closure for setData. It passes the stored instance, key and value text to setDataBody, in
 * that slot order.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$AjcClosure9 extends AroundClosure {

   public DIDLocalData$AjcClosure9(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      DIDLocalData.setDataBody((DIDLocalData) processedState[0], (String) processedState[1], (String) processedState[2], (org.aspectj.lang.JoinPoint) processedState[3]);
      // setDataBody returns nothing, so the closure yields null.
      return null;
   }

}
