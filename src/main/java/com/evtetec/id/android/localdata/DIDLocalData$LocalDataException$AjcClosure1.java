/*
 * Around closure for the no-argument LocalDataException constructor. Slot 1 holds the enclosing
 * DIDLocalData, and the initBody it calls is empty.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$LocalDataException$AjcClosure1 extends AroundClosure {

   public DIDLocalData$LocalDataException$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      DIDLocalData.LocalDataException.initBody((DIDLocalData.LocalDataException) processedState[0], (DIDLocalData) processedState[1], (org.aspectj.lang.JoinPoint) processedState[2]);
      return null;
   }

}
