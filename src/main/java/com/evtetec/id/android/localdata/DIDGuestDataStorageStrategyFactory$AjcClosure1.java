/*
 * Wraps the arguments of getGuestDataStorageStrategy in an AspectJ around closure, so that the
 * invocation-count aspect can run the factory's actual selection body.
 */
package com.evtetec.id.android.localdata;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDGuestDataStorageStrategyFactory$AjcClosure1 extends AroundClosure {

   public DIDGuestDataStorageStrategyFactory$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] state) throws Throwable {
      // Reads the stored state, not the run argument, and casts slots by position, so their order
      // must match the caller's array.
      Object[] processedState = this.state;
      return DIDGuestDataStorageStrategyFactory.getGuestDataStorageStrategyBody((Context) processedState[0], (String) processedState[1], (org.aspectj.lang.JoinPoint) processedState[2]);
   }

}
