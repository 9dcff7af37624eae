/*
 * Around closure for hasCallback. It runs hasCallbackBody on the stored instance and boxes the
 * boolean, because run returns Object.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDLocalData$AjcClosure5 extends AroundClosure {

   public DIDLocalData$AjcClosure5(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      return Conversions.booleanObject(DIDLocalData.hasCallbackBody((DIDLocalData) processedState[0], (org.aspectj.lang.JoinPoint) processedState[1]));
   }

}
