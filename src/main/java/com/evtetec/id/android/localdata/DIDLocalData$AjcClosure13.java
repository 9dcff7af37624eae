/*
 * Around closure for hasData. It runs hasDataBody on the stored instance and boxes the result,
 * because run has to return an Object.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLocalData$AjcClosure13 extends AroundClosure {

   public DIDLocalData$AjcClosure13(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      return Conversions.booleanObject(DIDLocalData.hasDataBody((DIDLocalData) processedState[0], (org.aspectj.lang.JoinPoint) processedState[1]));
   }

}
