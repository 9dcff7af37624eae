/*
 * Runs the setData body for around advice, taking the bridge, the String value and the join point
 * from the constructor's array in that order.
 */
package com.evtetec.id.android.activities;

import org.aspectj.runtime.internal.AroundClosure;

// AspectJ around-closure that runs the original method body.
public class DIDLightBoxBridge$AjcClosure9 extends AroundClosure {
   public DIDLightBoxBridge$AjcClosure9(Object[] os) {
      super(os);
   }

   @Override
   public Object run(Object[] os) {
      Object[] state = this.state;
      DIDLightBoxBridge.setData_aroundBody8((DIDLightBoxBridge)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      // Returns null since setData yields no value.
      return null;
   }
}
