/*
 * Around closure for the DIDLocalData constructor. It runs initBody on the stored instance and
 * JSON string and returns null.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$AjcClosure3 extends AroundClosure {

   public DIDLocalData$AjcClosure3(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      DIDLocalData.initBody((DIDLocalData) processedState[0], (String) processedState[1], (org.aspectj.lang.JoinPoint) processedState[2]);
      // The constructor body returns nothing, so null is the only value to pass back.
      return null;
   }

}
