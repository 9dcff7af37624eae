/*
 * Lets the aspect run the builder's namespace setter body with the captured builder and string,
 * and returns that builder for chaining.
 */
package com.evtetec.id.android.localdata.sso;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSSOProperties$SSOPropertiesBuilder$SsoNamespaceClosure extends AroundClosure {
   public DIDSSOProperties$SSOPropertiesBuilder$SsoNamespaceClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      return DIDSSOProperties.SSOPropertiesBuilder.ssoNamespaceBody((DIDSSOProperties.SSOPropertiesBuilder)state[0], (String)state[1], (org.aspectj.lang.JoinPoint)state[2]);
   }
}
