/*
 * Around closure for formatResponse. It runs formatResponseBody on the stored instance and returns
 * the JSON text, or null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$AjcClosure15 extends AroundClosure {

   public DIDLocalData$AjcClosure15(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      return DIDLocalData.formatResponseBody((DIDLocalData) processedState[0], (org.aspectj.lang.JoinPoint) processedState[1]);
   }

}
