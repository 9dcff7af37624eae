/*
 * Lets the aspect run the builder's user-data setter body, which stores the string from slot 1 on
 * the builder from slot 0 and returns it.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SSOPropertiesBuilder$UserDataClosure extends AroundClosure {
   public DIDSSOProperties$SSOPropertiesBuilder$UserDataClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.userDataBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
   }
}
