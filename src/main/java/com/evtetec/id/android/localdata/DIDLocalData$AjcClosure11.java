/*
 * Around closure for getData. It passes the stored instance to getDataBody and returns that
 * instance's JSON data object.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDLocalData$AjcClosure11 extends AroundClosure {

   public DIDLocalData$AjcClosure11(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) {
      Object[] processedState = this.state;
      return DIDLocalData.getDataBody((DIDLocalData) processedState[0], (org.aspectj.lang.JoinPoint) processedState[1]);
   }

}
