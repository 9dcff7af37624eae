/*
 * Lets the aspect reach the user-data getter body and returns the string field of the instance in
 * slot 0.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$UserDataClosure extends AroundClosure {
   public DIDSSOProperties$UserDataClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.getUserDataBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
