/*
 * Lets the constructor's field copying run as the aspect's proceed step by calling initBody.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$InitClosure extends AroundClosure {
   public DIDSSOProperties$InitClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Reads the state captured at construction and ignores args; it returns null because
      // initBody is void.
      Object[] state = this.state;
      DIDSSOProperties.initBody(
              (DIDSSOProperties)state[0], (DIDSSOProperties.SSOPropertiesBuilder)state[1], (org.aspectj.lang.JoinPoint)state[2]);
      return null;
   }
}
