/*
 * Lets the aspect reach the namespace getter body for the instance in slot 0, with the join point
 * in slot 1.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SsoNamespaceClosure extends AroundClosure {
   public DIDSSOProperties$SsoNamespaceClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.getSsoNamespaceBody((DIDSSOProperties)state[0], (org.aspectj.lang.JoinPoint)state[1]);
   }
}
